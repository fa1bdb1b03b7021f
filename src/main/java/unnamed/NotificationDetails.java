/*
 * Serializable holder for a notification's order number, message and time as strings. Message and
 * time have setters, and toString prints all three fields.
 */
package unnamed;

import java.io.Serializable;

public class NotificationDetails implements Serializable {

    private String orderNumber;

    private String notificationMessage;
    private String notificationTime;

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public void setNotificationTime(String notificationTime) {
        this.notificationTime = notificationTime;
    }



    @Override
    public String toString() {
        // A null field prints as the word null inside its quotes.
        return "NotificationDetails{" +
                "orderNumber='" + orderNumber + '\'' +
                ", notificationMessage='" + notificationMessage + '\'' +
                ", notificationTime='" + notificationTime + '\'' +
                '}';
    }
}
