/*
 * Shows favourite movies as cards, each with a Picasso-loaded poster and a title, from a list the
 * caller supplies. The adapter reads that list in place and keeps no copy, so the caller must
 * notify the adapter after changing it. Tapping a card copies every field of its FavoriteListMovie
 * into static Constant fields and then starts DownActivity from the stored context.
 */
package info.dravevik.peliculasgratis.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Picasso;

import info.dravevik.peliculasgratis.Array.FavoriteListMovie;
import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.DownActivity;
import info.dravevik.peliculasgratis.R;

import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ViewHolder> {

    /**
     * Used to inflate rows, to load posters with Picasso and to start DownActivity, and held for
     * as long as the adapter lives.
     */
    Context context;
    private List<FavoriteListMovie> favoriteLists;

    public FavoriteAdapter(List<FavoriteListMovie> favoriteLists, Context context) {

        this.favoriteLists = favoriteLists;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.card_home_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click listener below captures this item rather than the position, so a tap opens the
        // item last bound to this holder even if positions shift later.
        final FavoriteListMovie fl = favoriteLists.get(position);
        Picasso.with(context).load(fl.getImage()).into(holder.img);

        holder.tv.setText(fl.getTitle());

        holder.cardview_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, DownActivity.class);
                // Without this flag Android refuses to start an activity from a context that is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The intent carries no extras; the item is handed over through these static
                // fields, all set before startActivity, and each tap overwrites the values left by
                // the previous one.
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
        return favoriteLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView tv;
        MaterialRippleLayout cardview_id;

        /**
         * Each inflated row must contain book_img_id, book_title_id and cardview_id, the last
         * being a MaterialRippleLayout, or construction or binding fails.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.book_img_id);
            tv = itemView.findViewById(R.id.book_title_id);
            cardview_id = itemView.findViewById(R.id.cardview_id);
        }
    }
}
