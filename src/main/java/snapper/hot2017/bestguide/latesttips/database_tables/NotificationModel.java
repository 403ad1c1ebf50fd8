/*
 * Sugar ORM record for notification settings, with every value kept as a string.
 */
package snapper.hot2017.bestguide.latesttips.database_tables;

import com.orm.SugarRecord;

public class NotificationModel extends SugarRecord {
    public String content;
    public String ticker;
    public String title;
    /**
     * Both services turn this into a number with Integer.parseInt, so it must hold a plain
     * integer.
     */
    public String days;
    /**
     * Both services compare this to "true" exactly and case-sensitively.
     */
    public String enabled;

    public NotificationModel(){

    }

    public NotificationModel(String content, String ticker, String title, String days, String enabled) {
        this.content = content;
        this.ticker = ticker;
        this.title = title;
        this.days = days;
        this.enabled = enabled;

    }

}
