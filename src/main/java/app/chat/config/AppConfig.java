package app.chat.config;

/** 应用配置 */
public class AppConfig {

    /**
     * The server's address, this machine. Not final, so a run can point it at another local port.
     */
    public static String BASE_URL = "http://localhost:8080";
}
