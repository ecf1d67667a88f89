/*
 * Lists catalogue items as animated cards showing title, year and a poster, and lets the list be
 * narrowed by a text search. The constructor keeps the caller's list as mData, which the rows
 * show, and copies it into mDataSearch, the fixed source every search runs against. A search runs
 * performFiltering off the UI thread against that copy, then publishResults rewrites mData in
 * place and redraws. Tapping a card copies the item's fields into static Constant fields and opens
 * DownActivity.
 */
package info.dravevik.peliculasgratis.Adatadores;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Picasso;

import info.dravevik.peliculasgratis.Array.ArrayIds;
import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.DownActivity;
import info.dravevik.peliculasgratis.R;

import java.util.ArrayList;

public class MyAdapterAllContenidos extends RecyclerView.Adapter<MyAdapterAllContenidos.MyViewHolder> implements Filterable {
    private MyViewHolder holder;
    private int position;
    private int resource;
    private Context _Con = null;




    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_book_title, tv_book_title2;
        ImageView img_book_thumbnail;
        MaterialRippleLayout cardView;
        CardView car;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The ids are crossed with the names: tv_book_title reads book_title_id2 and later
            // shows the title, while tv_book_title2 reads book_title_id and shows the year.
            tv_book_title = itemView.findViewById(R.id.book_title_id2);
            tv_book_title2 = itemView.findViewById(R.id.book_title_id);
            img_book_thumbnail = (ImageView) itemView.findViewById(R.id.book_img_id);
            cardView = itemView.findViewById(R.id.cardview_id);
            car = itemView.findViewById(R.id.car);
        }
    }






    private Context mContext;
    private ArrayList<ArrayIds> mData;
    private ArrayList<ArrayIds> mDataSearch;
    public MyAdapterAllContenidos(Context mContext, ArrayList<ArrayIds> mData) {
        this.mContext = mContext;
        this.mData = mData;
        // Snapshot taken once here: items added to the caller's list later are never searched, and
        // since mData is that same list, filtering changes what the caller holds.
        mDataSearch = new ArrayList<>(mData);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(mContext).inflate(R.layout.card_home_view, parent, false);



        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;
        // setAnimation plays slide_up on the card's next draw, so it replays every time a row is
        // bound, reused rows included.
        holder.car.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.slide_up));
        holder.tv_book_title.setText(mData.get(position).getTitle());
        holder.tv_book_title2.setText(mData.get(position).getAño());
        // The error image serves as both the placeholder while loading and the fallback on
        // failure, and the result is scaled to 440 by 600 pixels.
        Picasso.with(mContext)
                .load(mData.get(position).getImage())
                .placeholder(R.mipmap.error)
                .error(R.mipmap.error)
                .resize(440,600)
                .into(holder.img_book_thumbnail);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, DownActivity.class);
                // Values are read from mData at tap time using the position from this bind;
                // notifyDataSetChanged after a search rebinds visible rows, giving each a listener
                // with its new position.
                Constant.Id = mData.get(position).getId();
                Constant.Image = mData.get(position).getImage();
                Constant.ImagePortada = mData.get(position).getImagenPortada();
                Constant.Title = mData.get(position).getTitle();
                Constant.Descripcion = mData.get(position).getDescription();
                Constant.Opcion1 = mData.get(position).getOpcion1();
                Constant.Opcion2 = mData.get(position).getOpcion2();
                Constant.Opcion3 = mData.get(position).getOpcion3();
                Constant.urlCapitulos = mData.get(position).geturlCapitulos();
                Constant.cantidadTemporada = mData.get(position).getcantidadTemporada();
                Constant.Categoria = mData.get(position).getCategoria();
                Constant.Calidad = mData.get(position).getCalidad();
                Constant.Triler = mData.get(position).getTriler();
                Constant.Año = mData.get(position).getAño();
                Constant.Raring = mData.get(position).getRating();
                Constant.Temporada = mData.get(position).getUrlTemporada();
                Constant.Icono = mData.get(position).getIcono();


                // No FLAG_ACTIVITY_NEW_TASK is added here, so mContext must be an Activity context
                // for this call to succeed.
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public Filter getFilter() {
        return searchFilter;
    }
    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            ArrayList<ArrayIds> filtered = new ArrayList<>();

            // An empty query restores the full snapshot. A query of only spaces has length above
            // zero but trims to an empty pattern, and contains of an empty string is true, so
            // every item passes then too.
            if(constraint == null || constraint.length() == 0){
                filtered.addAll(mDataSearch);
            }else{
                // Lowercased then trimmed: "  Drama " becomes "drama" and matches a category
                // "Drama, Acción" or a title "El Drama"; the else-if adds an item matching both
                // only once, and snapshot order is kept.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (ArrayIds ids : mDataSearch){
                    if(ids.getCategoria().toLowerCase().contains(filterPattern)){
                        filtered.add(ids);
                    }
                    else if (ids.getTitle().toLowerCase().contains(filterPattern)){
                        filtered.add(ids);
                    }


                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filtered;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; mData is emptied and refilled in place, so it must not be the
            // same list object as mDataSearch.
            mData.clear();
            mData.addAll((ArrayList)results.values);
            notifyDataSetChanged();
        }
    };
}
