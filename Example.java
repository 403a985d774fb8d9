/*
 * Fetches one gallery image through Controller and prints its title and URL.
 */
import com.ixmera.wordpressgallery.models.WPImage;
import com.ixmera.wordpressgallery.util.Controller;

public class Example {
    public static void main(final String[] args) throws Exception {
        final WPImage image = Controller.fetchWPImage();
        System.out.println(image.title + " " + image.url);
    }
}
