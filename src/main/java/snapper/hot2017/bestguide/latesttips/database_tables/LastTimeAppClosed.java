/*
 * Sugar ORM record storing one epoch-millisecond time, which both notification services read from
 * the first row.
 */
package snapper.hot2017.bestguide.latesttips.database_tables;

import com.orm.SugarRecord;

public class LastTimeAppClosed extends SugarRecord {
    public long mTime;

    public LastTimeAppClosed(){

    }

    public LastTimeAppClosed(long time) {
        this.mTime = time;

    }


}
