/*
 * Binds a list of episodes to RecyclerView rows of the item_episode layout and lets a search
 * filter narrow them by their season text. Tapping a row's cardview_id image copies that episode's
 * fields into static Constant fields, stores its id through favoriteDao so the row shows the
 * watched icon, and opens a language dialog. Each language button sets Constant.URLPlay and opens
 * a second dialog whose buttons play the video, hand the address to DownActivity's search bar, or
 * send it to a separate TV player app. The dialogs and launch methods read Constant rather than
 * the row, so the click handler must fill Constant before PlayCapitulo runs.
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
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import info.dravevik.peliculasgratis.Array.ArrayCapitulo;
import info.dravevik.peliculasgratis.Array.FavoriteList;
import info.dravevik.peliculasgratis.Constant;
import info.dravevik.peliculasgratis.DownActivity;
import info.dravevik.peliculasgratis.R;

import java.util.ArrayList;
import java.util.List;

public class MyAdapterAllTemporada extends RecyclerView.Adapter<MyAdapterAllTemporada.MyViewHolder> implements Filterable {

    /**
     * Serves as the Context for inflating rows, building dialogs, loading images and starting
     * activities.
     */
    private DownActivity mContext;
    private Context _Con = null;
    private ArrayList<ArrayCapitulo> mData, mDataSearch;
    private Activity activity;
    /**
     * Both are overwritten on every bind, so they hold only the row bound most recently, not the
     * one a click came from.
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
     * Filter runs performFiltering on a worker thread and publishResults on the main thread, so
     * mData is only changed on the main thread.
     */
    private Filter searchFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<ArrayCapitulo> filteredList = new ArrayList<>();
            // A null or empty query returns the whole snapshot, undoing any earlier filter.
            if (constraint == null || constraint.length() == 0 ){
                filteredList.addAll(mDataSearch);
            }else {
                // Case and outer spaces are dropped, so a query of "  T1 " becomes "t1" and, as a
                // plain substring test, keeps both "t1" and "t10". A query of only spaces trims to
                // an empty pattern, which every season string contains, so all items pass.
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
            // Refills mData in place rather than replacing it, so the list the caller passed in
            // also ends up holding only the filtered rows.
            mData.clear();
            mData.addAll((List) results.values);
            notifyDataSetChanged();

        }
    };

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_book_title, tv_book_title2,tv_book_title3;
        ImageView img_book_thumbnail;
        ImageView cardView,visto;

        public MyViewHolder(View v) {
            super(v);
            // Field and id suffixes don't pair up: tv_book_title reads book_title_id2 and
            // tv_book_title2 reads book_title_id, so the episode name lands in book_title_id2 and
            // the date in book_title_id.
            tv_book_title3 = (TextView) v.findViewById(R.id.book_title_id3);
            tv_book_title = (TextView) v.findViewById(R.id.book_title_id2);
            tv_book_title2 = (TextView) v.findViewById(R.id.book_title_id);
            img_book_thumbnail = (ImageView) v.findViewById(R.id.book_img_id);
            cardView = (ImageView) v.findViewById(R.id.cardview_id);
            visto = (ImageView) v.findViewById(R.id.visto);
        }
    }

    /**
     * mData is the caller's list itself. mDataSearch is a separate snapshot, so clearing the filter
     * brings back every item the adapter started with.
     */
    public MyAdapterAllTemporada(DownActivity context, ArrayList<ArrayCapitulo> data) {
        mContext = context;
        mData = data;
        mDataSearch = new ArrayList<>(data);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        MyViewHolder holder = null;

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_episode, parent, false);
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
        // Shows the watched icon for items already stored as favorites, and resets it for the
        // others, since a reused row may still show it.
        if (DownActivity.favoriteDatabase.favoriteDao().isFavorite(mData.get(position).getId())==1){
            holder.visto.setImageResource(R.drawable.ic_remove_red);
        } else {
            holder.visto.setImageResource(R.drawable.ic_visto_no);
        }

        // A new listener replaces the one left by the row's previous item on each bind; it uses
        // the position passed to this bind.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the tapped episode into the shared Constant fields first, because
                // PlayCapitulo and the dialogs it opens read only from Constant. Temporada and
                // urlCapitulos both receive the season string.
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

                // Inserts the id only when it isn't stored yet, so tapping the same episode again
                // adds no duplicate; the icon is changed here since the row is not rebound.
                if (DownActivity.favoriteDatabase.favoriteDao().isFavorite(id)!=1) {
                    holder.visto.setImageResource(R.drawable.ic_remove_red);
                    DownActivity.favoriteDatabase.favoriteDao().addData(favoriteList);
                }
            }
        });
        try {
            // Decodes the thumbnail at 240 by 340 pixels; the error image shows while loading and
            // on failure.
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
        return mData.size();
    }

    public void PlayCapitulo() {
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setTitle(Constant.Title);
        // Turns the season into a label: "t.2" becomes "t2" and then "Temporada: 2", followed by a
        // space and the episode name. Every "t" in the string is replaced, not only the first.
        dialog.setMessage(Constant.Temporada.replace("t.","t").replace("t","Temporada: ") + " " + Constant.CapituloName);
        // Each language has its own fixed button slot (positive, negative, neutral), so they never
        // overwrite each other; when all three addresses are empty the dialog shows only title and
        // message.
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
        dialog.show();
    }

    /**
     * Reached after a language button has put the chosen address into Constant.URLPlay; all three
     * actions use that address.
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
                        // Download hands the address over by writing it into DownActivity's static
                        // searchTextBar.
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
            // setDataAndTypeAndNormalize lowercases the URI scheme and the MIME type, and the
            // wildcard video type lets the system offer every installed video player.
            intent.setDataAndTypeAndNormalize(uri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("title", Constant.Title + "  " + Constant.Temporada + "\n" + Constant.CapituloName);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the address to one specific external player when its package is installed; otherwise
     * opens that player's store listing through whatever handles web links.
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
     * Despite its name, the uri parameter is a package name. getPackageInfo throws
     * NameNotFoundException when no such package is installed, which becomes false.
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
