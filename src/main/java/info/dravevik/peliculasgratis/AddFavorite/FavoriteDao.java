package info.dravevik.peliculasgratis.AddFavorite;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import info.dravevik.peliculasgratis.Array.FavoriteList;

@Dao
public interface FavoriteDao {

    /**
     * Uses Room's default ABORT conflict rule, so inserting an id that is already stored fails
     * instead of replacing the row.
     */
    @Insert
    void addData(FavoriteList favoriteList);

    /**
     * Returns 1 when the episode with this id is stored as watched and 0 otherwise.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM favoritelist WHERE id=:id)")
    int isFavorite(int id);
}
