/*
 * Sugar ORM record holding a message's text, title, yes and no labels, a URL and an enable flag,
 * all as strings. The empty constructor lets the ORM rebuild rows when it loads them.
 */
package snapper.hot2017.bestguide.latesttips.database_tables;

import com.orm.SugarRecord;

public class MessageModel extends SugarRecord {
    public String message;
    public String title;
    public String yes;
    public String no;
    public String url;
    public String enable;

    public MessageModel(){

    }

    public MessageModel(String message, String title, String yes, String no, String url, String enable) {
        this.message = message;
        this.title = title;
        this.yes = yes;
        this.no = no;
        this.url = url;
        this.enable = enable;

    }


}
