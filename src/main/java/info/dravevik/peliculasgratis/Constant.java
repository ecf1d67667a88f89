/*
 * Static fields carry data between screens that have no other link: configuration strings and
 * flags, a highlighted entry, the entry a card opens, and the episode being played. Nothing here
 * is synchronised or persisted. Values last only while the process lives, and a reader sees
 * whatever was written last. Strings start empty and numbers at zero, and that is what a screen
 * gets if it reads a field before it is set.
 */
package info.dravevik.peliculasgratis;

/**
 * Shared state of the app: the remote configuration that Login and bloq load, and the entry that
 * a card copies before it opens DownActivity.
 */
public class Constant {

    // Remote configuration
    public static String intertisAdmob = "";
    public static String intertisAdmob2 = "";
    public static String BannerAdmob = "";
    public static String BannerGrandeFB = "";
    public static String Bonificado = "";
    public static String Url = "";
    public static String Phone = "";
    public static String BannerFB = "";
    public static String intertisFB = "";
    public static String tutorial = "";
    public static String UrlPlayTv = "";
    public static String UrlServe = "";
    public static String UrlServeMore = "";
    public static String ImgPortadaTv = "";
    public static String ImgPortadaShare = "";
    public static String Codigo = "";
    /**
     * All flags start false until the configuration sets them.
     */
    public static boolean NewApp = false;
    public static boolean AdmobAds = false;
    public static boolean FbAds = false;
    public static boolean Esconder = false;
    public static boolean Bloqueo = false;
    public static boolean ActivarWebPlay = false;
    public static String UserAgent = "";
    public static String ClaveVieja = "";
    public static String ClaveNueva = "";
    public static String TvUrl = "";

    // Highlighted entry of the configuration
    public static int Idh;
    public static String Imageh = "";
    public static String ImagePortadah = "";
    public static String Titleh = "";
    public static String Descripcionh = "";
    public static String Opcion1h = "";
    public static String Opcion2h = "";
    public static String Opcion3h = "";
    public static String urlCapitulosh = "";
    public static String urlTemporadah = "";
    public static int cantidadTemporadah;
    public static String Categoriah = "";
    public static String Calidadh = "";
    public static String Trilerh = "";
    public static float Raringh;
    public static String Añoh = "";
    public static boolean NewEpisocdioh = false;
    public static String Iconoh = "";
    public static String Imagehs = "";
    public static String Titlehs = "";
    public static String Descripcionhs = "";

    // The entry a card opens
    public static int Id;
    public static String Image = "";
    public static String ImagePortada = "";
    public static String Title = "";
    public static String Descripcion = "";
    public static String Opcion1 = "";
    public static String Opcion2 = "";
    public static String Opcion3 = "";
    /**
     * DownActivity treats an empty urlCapitulos as a film with a play button, and a non-empty one
     * as a series whose episodes it loads from this url.
     */
    public static String urlCapitulos = "";
    /**
     * DownActivity adds one season button for each number from 1 to this value, so 0 adds none.
     */
    public static int cantidadTemporada;
    public static String Categoria = "";
    public static String Calidad = "";
    public static String Triler = "";
    public static String Año = "";
    /**
     * This is a float because it goes straight into RatingBar.setRating.
     */
    public static float Raring;
    /**
     * DownActivity stores this value as the favourite's urlTemporada.
     */
    public static String Temporada = "";
    public static String Icono = "";

    // The episode being played
    public static String CapituloName = "";
    public static String URLPlay = "";
}
