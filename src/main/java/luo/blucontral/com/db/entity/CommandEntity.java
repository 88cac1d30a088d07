package luo.blucontral.com.db.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class CommandEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;
}
