/*
 * Binds ArrayId items to cards showing the title, the getAño text and a Picasso-loaded thumbnail,
 * and filters the cards by a text query. On a tap the item's fields are all copied to Constant's
 * static fields and DownActivity is started. Each search scans mDataSearch, the snapshot taken in
 * the constructor. Its results overwrite mData, the list behind both the rows and the item count.
 */
package info.dravevik.peliculasgratis.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import info.dravevik.peliculasgratis.Array.ArrayId;
import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.DownActivity;
import info.dravevik.peliculasgratis.R;

import java.util.ArrayList;
import java.util.List;

public class MyAdapterNomianies extends RecyclerView.Adapter<MyAdapterNomianies.MyViewHolder> implements Filterable {

    private Context mContext;
    /**
     * This holds the caller's list directly, so the filter clears and refills that very list.
     */
    private ArrayList<ArrayId> mData;
    private int position;
    private int resource;
    private Context _Con = null;
    /**
     * Searching only ever reads this snapshot, so anything added to the caller's list after
     * construction is not searchable.
     */
    private ArrayList<ArrayId> mDataSearch;
    private MyViewHolder holder;

    public MyAdapterNomianies(Context mContext, ArrayList<ArrayId> mData) {
        this.mContext = mContext;
        this.mData = mData;
        mDataSearch = new ArrayList<>(mData);
    }

    /**
     * Rows share a single card layout; viewType is ignored.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view  = inflater.inflate(R.layout.cardveiw_item_book,parent,false);

        MyViewHolder vHolder = new MyViewHolder(view);
        return vHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,  int position) {
        this.holder = holder;
        this.position = position;
        holder.tv_book_title.setText(mData.get(position).getTitle());
        holder.tv_book_title2.setText(mData.get(position).getAño());

        // Setting a listener on each bind replaces the one a recycled card carried from its
        // previous item.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent has no extras; the tapped item is passed solely through Constant's
                // static fields, rewritten on every click.
                Intent intent = new Intent(mContext,DownActivity.class);
                Constant.Id=mData.get(position).getId();
                Constant.Image=mData.get(position).getImage();
                Constant.ImagePortada=mData.get(position).getImagenPortada();
                Constant.Title=mData.get(position).getTitle();
                Constant.Descripcion=mData.get(position).getDescription();
                Constant.Opcion1=mData.get(position).getOpcion1();
                Constant.Opcion2=mData.get(position).getOpcion2();
                Constant.Opcion3=mData.get(position).getOpcion3();
                Constant.urlCapitulos=mData.get(position).geturlCapitulos();
                Constant.cantidadTemporada=mData.get(position).getcantidadTemporada();
                Constant.Categoria=mData.get(position).getCategoria();
                Constant.Calidad=mData.get(position).getCalidad();
                Constant.Triler=mData.get(position).getTriler();
                Constant.Año=mData.get(position).getAño();
                Constant.Raring=mData.get(position).getRating();
                Constant.Temporada=mData.get(position).getUrlTemporada();
                Constant.Icono=mData.get(position).getIcono();

                mContext.startActivity(intent);
            }
        });
        try {
            // The image is scaled to 240 by 340 pixels, and the error image is shown while it
            // loads and if it fails.
            Picasso.with(mContext).load(mData.get(position).getImage())
                    .placeholder(R.mipmap.error).error(R.mipmap.error)
                    .resize(240, 340)
                    .into(holder.img_book_thumbnail);
        } catch (Exception e) {
            // An empty address throws before the load starts: show the error image instead of
            // the picture left in a reused row.
            Picasso.with(mContext).load((String) null).placeholder(R.mipmap.error)
                    .into(holder.img_book_thumbnail);
        }
    }
    /**
     * performFiltering runs on a worker thread and publishResults on the main thread, so mData is
     * only changed on the latter.
     */
    private Filter searchFilter=new Filter() {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence charSequence) {
            Filter.FilterResults filterResults=new Filter.FilterResults();
            List<ArrayId>filteredList=new ArrayList<ArrayId>();
            // An all-spaces query passes this check but trims to an empty string, which every text
            // contains, so all items come back.
            if(charSequence == null || charSequence.length() == 0){
                filteredList.addAll(mDataSearch);

            }else{
                String filterPattern=charSequence.toString().toLowerCase().trim();
                for(ArrayId partners:mDataSearch){
                    // Category and then title are matched as lowercase substrings, and the else-if
                    // keeps an item from being added twice. For example, " Drama " becomes "drama"
                    // and keeps a category "Drama" or a title "Drama total".
                    if(partners.getCategoria().toLowerCase().contains(filterPattern)){
                        filteredList.add(partners);
                    }
                    else if(partners.getTitle().toLowerCase().contains(filterPattern)){
                        filteredList.add(partners);
                    }

                }
            }
            filterResults.values=filteredList;

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The list is refilled in place so getItemCount and onBindViewHolder go on reading the
            // same list object.
            mData.clear();
            mData.addAll((List) filterResults.values);
            notifyDataSetChanged();
        }
    };

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public Filter getFilter() {
        return searchFilter;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_book_title;
        TextView tv_book_title2;
        ImageView img_book_thumbnail;
        CardView cardView;
        public MyViewHolder(View itemView) {
            super(itemView);
            // tv_book_title refers to book_title_id2, and tv_book_title2 refers to book_title_id.
            tv_book_title = (TextView) itemView.findViewById(R.id.book_title_id2);
            tv_book_title2 = (TextView) itemView.findViewById(R.id.book_title_id);
            img_book_thumbnail = (ImageView) itemView.findViewById(R.id.book_img_id);
            cardView = (CardView) itemView.findViewById(R.id.cardview_id);
        }
    }
}
