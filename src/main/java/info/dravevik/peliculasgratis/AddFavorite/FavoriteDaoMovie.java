/*
 * Declares the operations on the favorites table: list every stored row, insert one, report
 * whether a row with a given id exists as 1 or 0, and delete a row by its id.
 */
package info.dravevik.peliculasgratis.AddFavorite;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import info.dravevik.peliculasgratis.Array.FavoriteListMovie;

import java.util.List;

@Dao
public interface FavoriteDaoMovie {


    @Query("select * from favoritelistmovie")
    List<FavoriteListMovie> getFavoriteDataMovie();

    @Insert
    void addData(FavoriteListMovie favoriteListMovie);

    @Query("SELECT EXISTS (SELECT 1 FROM favoritelistmovie WHERE id=:id)")
    int isFavorite(int id);

    @Delete
    void delete(FavoriteListMovie favoriteListMovie);
}
