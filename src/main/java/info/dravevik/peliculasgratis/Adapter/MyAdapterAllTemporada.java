/*
 * Lists the episodes of a season as cards with name, description, date, thumbnail and a watched
 * marker read from DownActivity's favorite database. Tapping a card copies the episode's fields
 * into static Constant fields and opens a dialog offering each non-empty language link. It records
 * the episode as watched at once, because showing the dialog does not wait for a choice. A
 * language button stores its link in Constant.URLPlay and opens a second dialog whose buttons play
 * it in any video viewer or hand it to one of two fixed packages, opening that package's store
 * listing when it is missing. The filter keeps only episodes whose season text contains the query.
 */
package info.dravevik.peliculasgratis.Adapter;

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
import java.util.Collection;
import java.util.List;

public class MyAdapterAllTemporada extends RecyclerView.Adapter<MyAdapterAllTemporada.MyViewHolder> implements Filterable {

    /**
     * Typed as DownActivity so the dialogs are built on, and intents started from, that activity.
     */
    private DownActivity mContext;
    private Context _Con = null;
    /**
     * Shared by Play, Play2 and PlayTv; each overwrites it from Constant.URLPlay before use.
     */
    Uri uri;
    /**
     * Caller's list object, refilled in place by publishResults.
     */
    private ArrayList<ArrayCapitulo> mData;
    /**
     * Snapshot taken once in the constructor; each search reads only this, so an empty query
     * brings back exactly the episodes present at construction.
     */
    private ArrayList<ArrayCapitulo> mDataSearch;
    private Activity activity;
    private int resource;
    private int position;
    private MyViewHolder holder;

    public MyAdapterAllTemporada(DownActivity mContext, ArrayList<ArrayCapitulo> mData) {
        this.mContext = mContext;
        this.mData = mData;
        this.mDataSearch = new ArrayList<>(mData);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.cardveiw_item_aall, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        this.holder = holder;
        this.position = position;

        holder.tv_book_title.setText(mData.get(position).getCapitulo());
        holder.tv_book_title3.setText(mData.get(position).getDescripcion());
        holder.tv_book_title2.setText(mData.get(position).getFecha());

        // Sets the watched icon, or clears it, since a recycled holder from a watched episode
        // would keep it on an unwatched one.
        if (DownActivity.favoriteDatabase.favoriteDao().isFavorite(mData.get(position).getId()) == 1) {
            holder.visto.setImageResource(R.drawable.ic_remove_red);
        } else {
            holder.visto.setImageResource(R.drawable.ic_visto_no);
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These assignments must come before PlayCapitulo, whose dialog text and buttons
                // read Constant.Temporada, CapituloName and Opcion1 to Opcion3. Constant.Title is
                // not set here, so the dialog title is whatever Constant.Title already holds.
                Constant.Image = mData.get(position).getImage();
                Constant.CapituloName = mData.get(position).getCapitulo();
                Constant.Descripcion = mData.get(position).getDescripcion();
                Constant.urlCapitulos = mData.get(position).getTemporadas();
                Constant.Opcion1 = mData.get(position).getUrlEspanol();
                Constant.Opcion2 = mData.get(position).getUrl2();
                Constant.Opcion3 = mData.get(position).getUrlEnglish();
                Constant.Temporada = mData.get(position).getTemporadas();

                // show() returns without waiting, so the watched record below is written as soon
                // as the card is tapped, whatever the user then picks in the dialog.
                PlayCapitulo();

                FavoriteList favoriteList = new FavoriteList();
                int idd = mData.get(position).getId();

                favoriteList.setId(idd);

                // Mark the episode as watched the first time it is opened
                if (DownActivity.favoriteDatabase.favoriteDao().isFavorite(idd) != 1) {
                    // The icon is changed directly on the holder captured at bind time, so the row
                    // shows the new state without a rebind.
                    holder.visto.setImageResource(R.drawable.ic_remove_red);
                    DownActivity.favoriteDatabase.favoriteDao().addData(favoriteList);

                }

            }
        });

        try {
            Picasso.with(mContext).load(mData.get(position).getImage())
                    .placeholder(R.mipmap.error)
                    .error(R.mipmap.error)
                    .resize(240, 340)
                    .into(holder.img_book_thumbnail);
        } catch (Exception num) {
            // An empty address throws before the load starts: show the error image instead of
            // the picture left in a reused row.
            Picasso.with(mContext).load((String) null).placeholder(R.mipmap.error)
                    .into(holder.img_book_thumbnail);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    @Override
    public Filter getFilter() {
        return searchFilter;
    }


    /**
     * performFiltering runs off the main thread and publishResults on it, as Android's Filter
     * arranges; mData is touched only in publishResults.
     */
    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {

            List<ArrayCapitulo> filteredList = new ArrayList<>();

            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(mDataSearch);
            } else {
                String filterPattern = charSequence.toString().toLowerCase().trim();

                for (ArrayCapitulo item : mDataSearch) {
                    // Only the season text is compared, so the query "T2" keeps episodes whose
                    // lower-cased getTemporadas contains "t2", and a query of spaces, trimmed to
                    // empty, keeps all of them.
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
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            mData.clear();
            mData.addAll((Collection<? extends ArrayCapitulo>) filterResults.values);
            notifyDataSetChanged();
        }
    };


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_book_title, tv_book_title3, tv_book_title2;
        ImageView img_book_thumbnail, visto;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_book_title3 = (TextView) itemView.findViewById(R.id.book_title_id3);
            tv_book_title = (TextView) itemView.findViewById(R.id.book_title_id2);
            tv_book_title2 = (TextView) itemView.findViewById(R.id.book_title_id);
            img_book_thumbnail = (ImageView) itemView.findViewById(R.id.book_img_id);
            cardView = (CardView) itemView.findViewById(R.id.cardview_id);
            // visto holds the watched marker that onBindViewHolder and the click handler set.
            visto = (ImageView) itemView.findViewById(R.id.visto);
        }
    }


    /**
     * Builds the first dialog from its positive, negative and neutral slots, each filled only when
     * the matching option link is non-empty; with all three empty the dialog shows only its text,
     * with no buttons.
     */
    public void PlayCapitulo() {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setTitle(Constant.Title);

        // Worked example: a Temporada of "t.2" becomes "t2" after the first replace and
        // "Temporada: 2" after the second; the second replace rewrites every letter t, not only
        // the first.
        alertDialog.setMessage(Constant.Temporada.replace("t.", "t").replace("t", "Temporada: ") + " " + Constant.CapituloName);

        if (Constant.Opcion1.toString().length() != 0) {
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Español Latino", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // URLPlay is the only link the play methods read, so it must be set here
                    // before PlayCapitulos opens the next dialog.
                    Constant.URLPlay = Constant.Opcion1;
                    PlayCapitulos();
                }
            });
        }

        if (Constant.Opcion2.toString().length() != 0) {
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Español España", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Constant.URLPlay = Constant.Opcion2;
                    PlayCapitulos();
                }
            });
        }

        if (Constant.Opcion3.toString().length() != 0) {
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Ingles-Sub", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Constant.URLPlay = Constant.Opcion3;
                    PlayCapitulos();
                }
            });
        }

        alertDialog.show();
    }

    /**
     * Second dialog, shown once a language is chosen; all three buttons act on Constant.URLPlay as
     * set by the first dialog.
     */
    public void PlayCapitulos() {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setTitle(Constant.Title);
        alertDialog.setMessage(Constant.Temporada.replace("t.", "t").replace("t", "Temporada: ") + " " + Constant.CapituloName);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Reproducir", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Play();
            }
        });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Descargar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Play2();
            }
        });

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Play en Tv", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                PlayTv();
            }
        });
        alertDialog.show();
    }

    /**
     * Lets the system pick any activity that views video; setDataAndTypeAndNormalize lower-cases
     * the URI scheme and MIME type, and an exception from a missing handler is caught and only
     * logged.
     */
    public void Play() {
        try {
            uri = Uri.parse(Constant.URLPlay);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndTypeAndNormalize(uri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The title extra joins the series title, two spaces, the season text, a newline and
            // the episode name.
            intent.putExtra("title", Constant.Title + "  " + Constant.Temporada + "\n" + Constant.CapituloName);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void Play2() {
        // The intent is pinned to this package with setPackage, so it is only sent when the
        // package is found; otherwise the package's store listing is opened instead.
        if (estaInstaladaAplicacion("video.downloader.videodownloader", mContext.getApplicationContext())){
            uri =Uri.parse(Constant.URLPlay);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("video.downloader.videodownloader");
            intent.setDataAndTypeAndNormalize(uri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("title",Constant.Title+"  "+Constant.Temporada+"\n"+Constant.CapituloName);
            mContext.startActivity(intent);

        }else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=video.downloader.videodownloader"));
            mContext.startActivity(intent);
        }
    }

    public void PlayTv() {
        // Same steps as Play2 with a different package: deliver the link to it when installed,
        // else open its store listing.
        if (estaInstaladaAplicacion("com.instantbits.cast.webvideo", mContext.getApplicationContext())){

            uri =Uri.parse(Constant.URLPlay);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage("com.instantbits.cast.webvideo");
            intent.setDataAndTypeAndNormalize(uri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("title",Constant.Title+"  "+Constant.Temporada+"\n"+Constant.CapituloName);
            mContext.startActivity(intent);
        }else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo"));
            mContext.startActivity(intent);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package the package manager cannot find,
     * which becomes false; the GET_ACTIVITIES flag only adds detail to the returned info, which is
     * ignored.
     */
    public boolean estaInstaladaAplicacion (String nombrePaquete, Context context){
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(nombrePaquete,PackageManager.GET_ACTIVITIES);
            return true;
        }catch (PackageManager.NameNotFoundException e){
            return false;
        }
    }



}
