/*
 * Supplies nine fixed category tiles for a MainActivity. The constructor fills the sites list,
 * onCreateViewHolder inflates video_sites_item, and onBindViewHolder sets each tile's icon, title
 * and background colour. Tapping a tile stores its title in Constant.Title and calls
 * MainActivity.ShowAdd, which handles whatever comes next.
 */
package info.dravevik.peliculasgratis;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VideoSitesList extends RecyclerView.Adapter<VideoSitesList.VideoStreamingSiteItem> {

    /**
     * Every entry is built with an empty url, so only drawable, color and title are read in this
     * adapter.
     */
    class Site {

        String title;
        int drawable;
        String url;
        int color;

        Site(int drawable, int color, String title, String url) {
            this.drawable = drawable;
            this.title = title;
            this.url = url;
            this.color = color;

        }

    }

    class VideoStreamingSiteItem extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView title;
        private LinearLayout layout;

        VideoStreamingSiteItem(View view){
            super(view);

            icon = (ImageView) view.findViewById(R.id.ivVideoSiteIcon);
            title = (TextView) view.findViewById(R.id.ivVideoSiteName);
            layout = (LinearLayout) view.findViewById(R.id.imageBackground);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the holder's current index in sites, so the stored
                    // title matches the tapped tile even after rebinding.
                    Constant.Title=sites.get(getAdapterPosition()).title;

                    MainActivity.ShowAdd();


                }
            });
        }

        void bind(Site site){
            icon.setImageDrawable(activity.getResources().getDrawable(site.drawable));
            title.setText(site.title);
        }

    }

    private List<Site> sites;
    private MainActivity activity;

    /**
     * The order of the adds fixes the tile order: Series is position 0 and Redes Sociales is
     * position 8.
     */
    VideoSitesList(MainActivity activity){
        this.activity = activity;
        sites = new ArrayList<>();
        sites.add(new Site(R.drawable.series, R.color.material_purple,"Series",""));
        sites.add(new Site(R.drawable.peliculas, R.color.dailymotion,"Peliculas","" ));
        sites.add(new Site(R.drawable.animes, R.color.colorPrimaryDarkAN,"Animes", "" ));
        sites.add(new Site(R.drawable.novelas, R.color.instagram,"Novelas",""));
        sites.add(new Site(R.drawable.nninoss, R.color.vimeo, "Niños",""));
        sites.add(new Site(R.drawable.tv, R.color.vk,"Tv Oline",""));
        sites.add(new Site(R.drawable.documentales, R.color.colorGreen,"Documentales",""));
        sites.add(new Site(R.drawable.adult, R.color.myspace,"Adultos","" ));
        sites.add(new Site(R.drawable.msp, R.color.vine,"Redes Sociales",""));
    }

    @Override
    public VideoStreamingSiteItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.video_sites_item, parent, false);
        return new VideoStreamingSiteItem(view);
    }

    @Override
    public void onBindViewHolder(VideoStreamingSiteItem holder, int position) {
        holder.bind(sites.get(position));
         // color holds a colour resource id, which setBackgroundResource accepts as the tile's
         // background.
         holder.layout.setBackgroundResource(sites.get(position).color);


    }

    @Override
    public int getItemCount() {
        // Always nine, since sites is only filled in the constructor.
        return sites.size();
    }

}
