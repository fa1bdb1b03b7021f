/*
 * Callback interface that receives one string value per call.
 */
package unnamed;

public interface StringCallback{ 
	 void onValue(String value);
}
