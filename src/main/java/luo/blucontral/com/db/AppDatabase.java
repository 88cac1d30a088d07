/*
 * Room database at schema version 1 with one table, CommandEntity, and exportSchema off;
 * commandDao hands out its data access object.
 */
package luo.blucontral.com.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import luo.blucontral.com.db.dao.CommandDao;
import luo.blucontral.com.db.entity.CommandEntity;

@Database(entities = {CommandEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract CommandDao commandDao();
}
