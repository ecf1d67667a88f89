/*
 * Displays favourite movies as poster-and-title cards from a list the caller owns, read in place
 * with no copy. Rows use the cardveiw_item_book layout, with a CardView as the tap target. A tap
 * copies all the item's fields into static Constant fields and then starts DownActivity from the
 * stored context. No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in is expected to be
 * an Activity.
 */
package info.dravevik.peliculasgratis.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import info.dravevik.peliculasgratis.Array.FavoriteListMovie;
import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.DownActivity;
import info.dravevik.peliculasgratis.R;

import java.util.List;

public class FavoriteAdapterHome extends RecyclerView.Adapter<FavoriteAdapterHome.ViewHolder> {

    Context context;
    private List<FavoriteListMovie> favoriteLists;

    public FavoriteAdapterHome(List<FavoriteListMovie> favoriteLists, Context context) {

        this.favoriteLists = favoriteLists;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cardveiw_item_book, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click listener captures this item, so a tap opens the item bound at that time;
        // rebinding the holder replaces the listener.
        final FavoriteListMovie fl = favoriteLists.get(position);
        Picasso.with(context).load(fl.getImage()).into(holder.img);
        holder.tv.setText(fl.getTitle());
        holder.cardview_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DownActivity.class);
                // No extras are put on the intent; the chosen item is passed through these static
                // fields, which are all written before startActivity and overwritten on every tap.
                Constant.Id = fl.getId();
                Constant.Image = fl.getImage();
                Constant.ImagePortada = fl.getImagenPortada();
                Constant.Title = fl.getTitle();
                Constant.Descripcion = fl.getDescription();
                Constant.Opcion1 = fl.getOpcion1();
                Constant.Opcion2 = fl.getOpcion2();
                Constant.Opcion3 = fl.getOpcion3();
                Constant.urlCapitulos = fl.geturlCapitulos();
                Constant.cantidadTemporada = fl.getcantidadTemporada();
                Constant.Categoria = fl.getCategoria();
                Constant.Calidad = fl.getCalidad();
                Constant.Triler = fl.getTriler();
                Constant.Año = fl.getAño();
                Constant.Raring = fl.getRating();
                Constant.Icono = fl.getIcono();
                Constant.Temporada = fl.getUrlTemporada();
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // Reflects the live size of the caller's list; changes to it show only after the caller
        // notifies the adapter.
        return favoriteLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView tv;
        CardView cardview_id;

        /**
         * Looks up the poster, the title and the CardView that receives clicks; the layout must
         * contain all three ids with these view types.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.book_img_id);
            tv = itemView.findViewById(R.id.book_title_id);
            cardview_id=itemView.findViewById(R.id.cardview_id);
        }
    }
}
