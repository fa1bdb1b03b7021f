/*
 * Provider contract adding a getItem method that returns a ProvidedItem.
 */
package unnamed;

public interface ItemProvider extends ProviderBase {
    ProvidedItem getItem();
}
