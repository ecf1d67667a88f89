/*
 * Feeds a RecyclerView with cards for ArrayId items, each showing a title, a year and a cover
 * image, with a text search over category and title. Two lists work together: the caller's list,
 * held by reference, is what is displayed, and a copy taken in the constructor is what searches
 * scan. Search matches are written back into the displayed list, followed by a full refresh. A
 * card tap stores the item's data in static Constant fields and starts DownActivity.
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

public class MyAdapterFamiliAni extends RecyclerView.Adapter<MyAdapterFamiliAni.MyViewHolder> implements Filterable {
   private Context _Con      = null;
    private Context mContext;
    /**
     * Shared with the caller by reference; searches clear and refill this very list.
     */
    private ArrayList<ArrayId> mData;
    private int resource;
    private MyViewHolder holder;
    private int position;
    /**
     * Fixed full copy; it is the only input to a search, so an empty query can always restore
     * every item.
     */
    private ArrayList<ArrayId> mDataSearch;

    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<ArrayId> filteredList = new ArrayList<>();

            // No query or an empty one means no filtering.
            if (constraint == null || constraint.length() == 0) {

                filteredList.addAll(mDataSearch);

            } else {
                // Lowercased and trimmed after the length check, so whitespace alone gives "" and
                // keeps all items.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for (ArrayId item : mDataSearch)
                {
                    // Each item is added once at most, category match first, otherwise title
                    // match, in snapshot order. Example: "terror" keeps an item whose category is
                    // "Terror" even if its title lacks the word.
                    if (item.getCategoria().toLowerCase().contains(filterPattern))
                    {
                        filteredList.add(item);
                    } else if (item.getTitle().toLowerCase().contains(filterPattern))
                    {
                        filteredList.add(item);
                    }
                }

            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after performFiltering; the list object stays the same while
            // its contents become the matches.
            mData.clear();
            mData.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * The snapshot is taken before any search can empty mData.
     */
    public MyAdapterFamiliAni(Context context, ArrayList<ArrayId> data) {
        this.mContext = context;
        this.mData = data;
        this.mDataSearch = new ArrayList<>(mData);
    }

    @Override
    public MyAdapterFamiliAni.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the parent supplies the layout parameters while
        // RecyclerView adds the card itself.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.cardveiw_item_book, parent, false);

        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final MyAdapterFamiliAni.MyViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;



        holder.tv_book_title.setText(mData.get(position).getTitle());
        holder.tv_book_title2.setText(mData.get(position).getAño());
        // Uses the position captured in this bind; the full refresh after each search rebinds rows
        // so it stays in step with mData.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myIntent = new Intent(mContext, DownActivity.class);

                // The intent has no extras; all item fields are copied into static Constant
                // fields, overwriting any earlier tap, before startActivity runs.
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

                mContext.startActivity(myIntent);

            }
        });

        try {
            // Covers are resized to 240 by 340 and use R.mipmap.error both while loading and on
            // failure. An exception is caught and the error image is shown.
            Picasso.with(mContext).load(mData.get(position).getImage()).placeholder(R.mipmap.error)
                    .error(R.mipmap.error)
                    .resize(240, 340)
                    .into(holder.img_book_thumbnail);
        } catch (Exception e) {
            // An empty address throws before the load starts: show the error image instead of
            // the picture left in a reused row.
            Picasso.with(mContext).load((String) null).placeholder(R.mipmap.error)
                    .into(holder.img_book_thumbnail);
        }

    }


    @Override
    public int getItemCount() {
        // Reports the filtered count.
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_book_title,tv_book_title2;
        ImageView img_book_thumbnail;
        CardView cardView;


        public MyViewHolder(View itemView) {
            super(itemView);

            tv_book_title = (TextView)itemView.findViewById(R.id.book_title_id2);
            tv_book_title2 = (TextView)itemView.findViewById(R.id.book_title_id);
            img_book_thumbnail = (ImageView)itemView.findViewById(R.id.book_img_id);
            cardView = (CardView)itemView.findViewById(R.id.cardview_id);
        }
    }


    public Filter getFilter() {
        // Always the one Filter instance, which reads the one snapshot.
        return searchFilter;
    }
}
