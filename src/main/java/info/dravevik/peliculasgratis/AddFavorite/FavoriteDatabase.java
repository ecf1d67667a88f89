package info.dravevik.peliculasgratis.AddFavorite;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import info.dravevik.peliculasgratis.Array.FavoriteList;

/**
 * The watched episodes. Version 1 with no exported schema, like FavoriteDatabaseMovie.
 */
@Database(entities = FavoriteList.class, version = 1, exportSchema = false)
public abstract class FavoriteDatabase extends RoomDatabase {

    /**
     * One DAO per database instance, created lazily by FavoriteDatabase_Impl.
     */
    public abstract FavoriteDao favoriteDao();
}
