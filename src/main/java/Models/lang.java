/*
 * Both fields are public and mutable; Data.getLangs fills them and the adapter reads them.
 */
package Models;

/**
 * A language: the name of its folder under assets/Langs and the asset path of its icon.
 */
public class lang {
    public String title, image;

    public lang(String title, String image) {
        this.title = title;
        this.image = image;
    }
}
