/*
 * One record of nine values, an int Id and eight Strings, set through the constructor. Every field
 * has a getter, but Fecha and Descripcion have no setter, so those two can only be given when the
 * object is created, while the other seven can be replaced later.
 */
package info.dravevik.peliculasgratis.Array;

public class ArrayCapitulo {

    private String Capitulo;
    private String UrlEspanol;
    private String Url2;
    private String UrlEnglish;
    private String Temporadas;
    private int Id;
    private String Fecha;
    private String Image;
    private String Descripcion;

    /**
     * The parameter order differs from the field order: id comes first and Descripcion comes
     * before Image, so a caller following the field list would swap those two Strings without a
     * compile error.
     */
    public ArrayCapitulo(int id, String Capitulo, String UrlEspanol, String Url2, String UrlEnglish, String Temporadas, String Fecha, String Descripcion, String Image) {
        this.Capitulo = Capitulo;
        this.UrlEspanol = UrlEspanol;
        this.Url2 = Url2;
        this.UrlEnglish = UrlEnglish;
        this.Temporadas = Temporadas;
        this.Id = id;
        this.Fecha = Fecha;
        this.Image = Image;
        this.Descripcion = Descripcion;
    }

    public String getCapitulo() {
        return Capitulo;
    }

    public String getUrlEspanol() {
        return UrlEspanol;
    }
    public String getUrl2() {
        return Url2;
    }

    public String getUrlEnglish() {
        return UrlEnglish;
    }

    public String getTemporadas() {
        return Temporadas;
    }

    public void setCapitulo(String capitulo) {
        Capitulo = capitulo;
    }

    public void setUrlEspanol(String urlEspanol) {
        UrlEspanol = urlEspanol;
    }

    public void setUrl2(String url2) {
        Url2 = url2;
    }

    public void setUrlEnglish(String urlEnglish) {
        UrlEnglish = urlEnglish;
    }

    public void setTemporadas(String temporadas) {
        Temporadas = temporadas;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getFecha() {
        return Fecha;
    }


    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getDescripcion() {
        return Descripcion;
    }
}
