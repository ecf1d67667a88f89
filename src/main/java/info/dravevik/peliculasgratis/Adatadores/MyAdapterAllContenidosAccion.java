/*
 * Lists catalogue items as cards showing title, year and a poster, with a text search and
 * tap-to-open. mData is the caller's list and drives the rows; mDataSearch is a copy made once in
 * the constructor and is the only source a search reads. A search filters that copy off the UI
 * thread, then publishResults refills mData and redraws. A tap stores the item in static Constant
 * fields and starts DownActivity.
 */
package info.dravevik.peliculasgratis.Adatadores;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.squareup.picasso.Picasso;

import info.dravevik.peliculasgratis.Array.ArrayIds;
import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.DownActivity;
import info.dravevik.peliculasgratis.R;

import java.util.ArrayList;

public class MyAdapterAllContenidosAccion extends RecyclerView.Adapter<MyAdapterAllContenidosAccion.MyViewHolder> implements Filterable {
    private MyViewHolder holder;
    private int position;
    private int resource;
    private Context _Con = null;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_book_title, tv_book_title2;
        ImageView img_book_thumbnail;
        MaterialRippleLayout cardView;


        public MyViewHolder(View itemView) {
            super(itemView);
            // The ids are crossed with the names: tv_book_title reads book_title_id2 and shows the
            // title, tv_book_title2 reads book_title_id and shows the year.
            tv_book_title = itemView.findViewById(R.id.book_title_id2);
            tv_book_title2 = itemView.findViewById(R.id.book_title_id);
            img_book_thumbnail = (ImageView) itemView.findViewById(R.id.book_img_id);
            cardView = itemView.findViewById(R.id.cardview_id);
        }
    }






    private Context mContext;
    private ArrayList<ArrayIds> mData;
    private ArrayList<ArrayIds> mDataSearch;
    public MyAdapterAllContenidosAccion(Context mContext, ArrayList<ArrayIds> mData) {
        this.mContext = mContext;
        this.mData = mData;
        // Copied once: later additions to the caller's list are not searched, while the caller's
        // list itself is what publishResults clears and refills.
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
        holder.tv_book_title.setText(mData.get(position).getTitle());
        holder.tv_book_title2.setText(mData.get(position).getAño());
        // The error drawable shows while loading and stays if the address fails to load, so a
        // reused row never keeps the previous poster.
        Picasso.with(mContext)
                .load(mData.get(position).getImage())
                .placeholder(R.mipmap.error)
                .error(R.mipmap.error)
                .into(holder.img_book_thumbnail);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item is handed over through static Constant fields set just before
                // startActivity; the intent carries no extras and no new-task flag, so mContext
                // has to be an Activity.
                Intent intent = new Intent(mContext, DownActivity.class);
                // Read at tap time with the position captured at bind; after a search,
                // notifyDataSetChanged rebinds visible rows and each gets a listener with its new
                // position.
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

            // An empty query gives back the whole snapshot. A query of only spaces passes this
            // check but trims to an empty pattern, and every string contains the empty string, so
            // all items pass as well.
            if(constraint == null || constraint.length() == 0){
                filtered.addAll(mDataSearch);
            }else{
                // Lowercased then trimmed: " ACCIÓN " becomes "acción" and matches a category
                // "Acción" or a title containing it; the else-if keeps an item matching both from
                // being added twice.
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
            // Runs on the UI thread after performFiltering; clearing and refilling, rather than
            // swapping the reference, keeps mData the same list object the caller passed in.
            mData.clear();
            mData.addAll((ArrayList)results.values);
            notifyDataSetChanged();
        }
    };
}
