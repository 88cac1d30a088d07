/*
 * Room data access object whose only operation inserts one CommandEntity row.
 */
package luo.blucontral.com.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;

import luo.blucontral.com.db.entity.CommandEntity;

@Dao
public interface CommandDao {
    @Insert
    void insert(CommandEntity entity);
}
