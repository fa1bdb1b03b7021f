package unnamed;

/**
 * The server's answer to the activate-user call: a status code and message, and the user it is about.
 */
public class StatusResponse {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public int id;
        public String userName;
        public String phoneNumber;
    }
}
