/*
 * Fills RecyclerView rows from the cardveiw_item_aall layout with episodes and narrows them by a
 * season search. A tap anywhere on a row's CardView copies that episode into the static Constant
 * fields, saves its id through favoriteDao, and opens a dialog of language options. Choosing a
 * language puts its address in Constant.URLPlay and opens a second dialog to play it, pass it to
 * DownActivity's search bar, or send it to a TV player app. Because the dialogs and launchers read
 * Constant, not the row, those fields must be set before PlayCapitulo is called.
 */
package info.dravevik.peliculasgratis.Adatadores;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import info.dravevik.peliculasgratis.Array.ArrayCapitulo;
import info.dravevik.peliculasgratis.Array.FavoriteList;
import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.DownActivity;
import info.dravevik.peliculasgratis.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter listing one series' episodes for DownActivity. Filtering works on a copy taken at
 * construction, while the list passed in is cleared and refilled in place, so the caller's list
 * always holds the filtered rows.
 */
public class MyAdapterAllTemporada1 extends RecyclerView.Adapter<MyAdapterAllTemporada1.MyViewHolder> implements Filterable {

    /**
     * The activity doubles as the Context for inflation, dialogs, Picasso and startActivity.
     */
    private DownActivity mContext;
    private Context _Con = null;
    private ArrayList<ArrayCapitulo> mData, mDataSearch;
    private Activity activity;
    /**
     * Reassigned on each bind, so these keep only the last row bound.
     */
    private MyViewHolder holder;
    private int position;
    private int resource;
    Uri uri;

    @Override
    public Filter getFilter() {
        return searchFilter;
    }

    /**
     * performFiltering runs off the main thread and only reads mDataSearch; publishResults then
     * runs on the main thread and is the only step that changes mData.
     */
    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<ArrayCapitulo> filteredList = new ArrayList<>();
            // An empty or null query restores every item of the snapshot.
            if (constraint == null || constraint.length() == 0 ){
                filteredList.addAll(mDataSearch);
            }else {
                // The query is lowercased and trimmed: "  T2 " becomes "t2", which matches any
                // season containing it, such as "t2" or "t20". Spaces alone trim to "", which
                // every string contains, so nothing is dropped.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (ArrayCapitulo item : mDataSearch) {
                    if (item.getTemporadas().toLowerCase().contains(filterPattern)) {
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
            mData.clear();
            mData.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Unlike the item_episode rows, the click target here is a CardView, so the whole card
     * responds to taps.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_book_title, tv_book_title2,tv_book_title3;
        ImageView img_book_thumbnail;
        CardView cardView;
        ImageView visto;

        public MyViewHolder(View v) {
            super(v);
            // tv_book_title is tied to book_title_id2 and tv_book_title2 to book_title_id, so the
            // name shows in book_title_id2 and the date in book_title_id.
            tv_book_title3 = (TextView) v.findViewById(R.id.book_title_id3);
            tv_book_title = (TextView) v.findViewById(R.id.book_title_id2);
            tv_book_title2 = (TextView) v.findViewById(R.id.book_title_id);
            img_book_thumbnail = (ImageView) v.findViewById(R.id.book_img_id);
            cardView = (CardView) v.findViewById(R.id.cardview_id);
            visto = (ImageView) v.findViewById(R.id.visto);
        }
    }

    /**
     * mData is the caller's list itself. mDataSearch is a separate snapshot, so items removed from
     * the caller's list later still come back when the filter text is cleared.
     */
    public MyAdapterAllTemporada1(DownActivity context, ArrayList<ArrayCapitulo> data) {
        mContext = context;
        mData = data;
        mDataSearch = new ArrayList<>(data);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        MyViewHolder holder = null;

        // Passing parent with attachToRoot false gives the row its layout params while leaving the
        // adding to RecyclerView.
        view = LayoutInflater.from(mContext).inflate(R.layout.cardveiw_item_aall, parent, false);
        holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        this.holder = holder;
        this.position = position;
        holder.tv_book_title.setText(mData.get(position).getCapitulo());
        holder.tv_book_title3.setText(mData.get(position).getDescripcion());
        holder.tv_book_title2.setText(mData.get(position).getFecha());
        // Sets the icon both ways because a recycled row may still carry the icon of its previous
        // item.
        if (DownActivity.favoriteDatabase.favoriteDao().isFavorite(mData.get(position).getId())==1){
            holder.visto.setImageResource(R.drawable.ic_remove_red);
        } else {
            holder.visto.setImageResource(R.drawable.ic_visto_no);
        }

        // Rebinding replaces the listener, which closes over this bind's position.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These writes must come before PlayCapitulo, whose dialogs and launchers take
                // every value from Constant; the season string goes into both urlCapitulos and
                // Temporada.
                Constant.Image = mData.get(position).getImage();
                Constant.CapituloName = mData.get(position).getCapitulo();
                Constant.Descripcion = mData.get(position).getDescripcion();
                Constant.urlCapitulos = mData.get(position).getTemporadas();
                Constant.Opcion1 = mData.get(position).getUrlEspanol();
                Constant.Opcion2 = mData.get(position).getUrl2();
                Constant.Opcion3 = mData.get(position).getUrlEnglish();
                Constant.Temporada = mData.get(position).getTemporadas();
                PlayCapitulo();
                FavoriteList favoriteList = new FavoriteList();
                int id = mData.get(position).getId();
                favoriteList.setId(id);

                // Adds the id only if favoriteDao doesn't report it yet, so repeat taps store
                // nothing new; the icon is updated directly because no rebind follows.
                if (DownActivity.favoriteDatabase.favoriteDao().isFavorite(id)!=1) {
                    holder.visto.setImageResource(R.drawable.ic_remove_red);
                    DownActivity.favoriteDatabase.favoriteDao().addData(favoriteList);
                }

            }
        });
        try {
            // The image is scaled to 240 by 340 pixels, with the error image both as placeholder
            // and on failure.
            Picasso.with(mContext)
                    .load(mData.get(position).getImage())
                    .placeholder(R.mipmap.error)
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
        // mData is refilled by the filter, so this is the count of matching rows.
        return mData.size();
    }

    public void PlayCapitulo() {
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setTitle(Constant.Title);
        // For a season such as "t.3" the message reads "Temporada: 3" plus a space and the episode
        // name; the second replace changes every "t", not just the leading one.
        dialog.setMessage(Constant.Temporada.replace("t.","t").replace("t","Temporada: ") + " " + Constant.CapituloName);
        // A button is added only for a non-empty address, each in its own slot, so a dialog can
        // hold zero to three language choices.
        if (!Constant.Opcion1.toString().isEmpty()) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                    "Español Latino", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Constant.URLPlay = Constant.Opcion1;
                            PlayCapitulos();

                        }
                    });
        }
        if (!Constant.Opcion2.toString().isEmpty()) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                    "Español España",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            Constant.URLPlay = Constant.Opcion2;
                            PlayCapitulos();

                        }
                    });
        }
        if (!Constant.Opcion3.toString().isEmpty()) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL,
                    "Ingles-Sub",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            Constant.URLPlay = Constant.Opcion3;
                            PlayCapitulos();
                        }
                    });
        }
        // show doesn't block, so the favorite is stored while this dialog is still open.
        dialog.show();
    }

    /**
     * Shown after Constant.URLPlay holds the chosen language's address, which all three buttons
     * use.
     */
    public void PlayCapitulos() {
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setTitle(Constant.Title);
        dialog.setMessage(Constant.Temporada.replace("t.","t").replace("t","Temporada: ") + " " + Constant.CapituloName);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                "Reproducir", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Play();
                    }
                });

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                "Descargar",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Passes the address to DownActivity by setting its static searchTextBar
                        // text.
                        DownActivity.searchTextBar.setText(Constant.URLPlay);

                    }
                });

        dialog.setButton(DialogInterface.BUTTON_NEUTRAL,
                "Play en Tv",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        PlayTv();
                    }
                });

        dialog.show();
    }


    public void Play() {
        try {
            uri = Uri.parse(Constant.URLPlay);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndTypeAndNormalize(uri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("title", Constant.Title + "  " + Constant.Temporada + "\n" + Constant.CapituloName);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the specific player package is installed it alone receives the video intent through
     * setPackage; if not, its store page is opened instead.
     */
    public void PlayTv() {
        if (estaInstaladaAplicacion("com.instantbits.cast.webvideo",mContext.getApplicationContext())) {
            uri = Uri.parse(Constant.URLPlay);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.instantbits.cast.webvideo");
            intent.setDataAndTypeAndNormalize(uri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("title", Constant.Title + "  " + Constant.Temporada + "\n" + Constant.CapituloName);
            mContext.startActivity(intent);
        } else {
            Intent intent1 = new Intent(Intent.ACTION_VIEW);
            intent1.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo"));
            mContext.startActivity(intent1);
        }
    }



    /**
     * The uri argument holds a package name; a missing package makes getPackageInfo throw
     * NameNotFoundException, reported as false.
     */
    public boolean estaInstaladaAplicacion(String uri, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}
