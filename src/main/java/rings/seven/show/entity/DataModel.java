/*
 * Persistable record of one audio entry with a display title, an asset path and a play flag;
 * MediaRepository.loadVoices fills title and path and leaves isPlay false.
 */
package rings.seven.show.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {
    public String title;
    public String path;
    public boolean isPlay;

    public DataModel() {
    }

    public DataModel(String title, String path, boolean isPlay) {
        this.title = title;
        this.path = path;
        this.isPlay = isPlay;
    }
}
