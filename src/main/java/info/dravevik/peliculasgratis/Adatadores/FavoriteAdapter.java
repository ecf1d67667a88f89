/*
 * Shows saved favourite items as cards in a RecyclerView, each with a Picasso-loaded image and a
 * title. Tapping a card copies every field of that item into static fields of Constant and then
 * opens DownActivity, so the item is handed over through shared static state rather than intent
 * extras. The adapter holds the caller's list directly and reads it on every count and bind.
 */
package info.dravevik.peliculasgratis.Adatadores;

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

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy; rows follow changes to it only after the owner calls a
     * notify method on this adapter.
     */
    private List<FavoriteListMovie> favoriteLists;
    Context context;

    public FavoriteAdapter(List<FavoriteListMovie> favoriteLists, Context context) {
        this.favoriteLists = favoriteLists;
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView adds the card itself; passing the parent still
        // lets the card's layout params resolve against it.
        View v = LayoutInflater.from(context).inflate(R.layout.card_home_view,viewGroup,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final FavoriteListMovie fl = favoriteLists.get(i);
        Picasso.with(context)
                .load(fl.getImage())
                .into(viewHolder.img);
        viewHolder.tv.setText(fl.getTitle());
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled card opens the item it now shows.
        viewHolder.cardview_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,DownActivity.class);
                // Needed because context may not be an Activity; starting an activity from any
                // other context without this flag throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Constant is filled before startActivity so the values are already in place when
                // the new screen starts; the intent itself carries no extras.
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

    public class ViewHolder extends  RecyclerView.ViewHolder{
        ImageView img;
        TextView tv;
        CardView cardview_id;
        public ViewHolder(View v){
            super(v);
            img = (ImageView)v.findViewById(R.id.book_img_id);
            tv = (TextView)v.findViewById(R.id.book_title_id);
            cardview_id = v.findViewById(R.id.cardview_id);

        }
    }




}
