/*
 * Image record with a title, an image URL and two optional text fields, persistable through its
 * LitePal base class. getData supplies a built-in catalogue. The setters return this so values
 * chain, for example new ImageModel().setTitle(t).setImage(u). The fields are also public, so
 * direct assignment gives the same result as the setters.
 */
package rings.seven.show.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class ImageModel extends LitePalSupport implements Serializable {
    public String title ;
    public String image ;
    public String miaoshu ;
    public String content ;

    /**
     * Builds a new list on every call with nine fixed title/URL pairs in a fixed order. miaoshu
     * and content stay null, and nothing is saved to the database here, so each caller edits its
     * own copy.
     */
    public static List<ImageModel> getData(){
        List<ImageModel> list = new ArrayList<>() ;
        list.add(new ImageModel("游戏","https://img2.baidu.com/it/u=664358602,1197040214&fm=253&fmt=auto&app=120&f=JPEG?w=1280&h=800")) ;
        list.add(new ImageModel("科幻","https://n.sinaimg.cn/sinacn10117/384/w1920h864/20191211/c82c-ikrsesr6290991.jpg")) ;
        list.add(new ImageModel("美女","https://img1.baidu.com/it/u=4252663766,1831693109&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=650")) ;
        list.add(new ImageModel("风景","https://up.enterdesk.com/edpic_source/e7/b2/07/e7b2078ac7cbfe6b5058c96661d9b09f.jpg")) ;
        list.add(new ImageModel("体育","https://img1.baidu.com/it/u=3522467747,1564548331&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889")) ;
        list.add(new ImageModel("动物","https://img2.baidu.com/it/u=2340200911,3050389764&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=313")) ;
        list.add(new ImageModel("小清新","https://img0.baidu.com/it/u=3073156513,1574264673&fm=253&fmt=auto&app=138&f=JPEG?w=801&h=500")) ;
        list.add(new ImageModel("明星","https://img1.baidu.com/it/u=2966206607,1834894237&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=750")) ;
        list.add(new ImageModel("汽车","https://img1.baidu.com/it/u=1461995993,514468311&fm=253&fmt=auto&app=120&f=JPEG?w=1422&h=800")) ;

        return list ;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public ImageModel setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
        return this;
    }

    public String getContent() {
        return content;
    }

    public ImageModel setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Two-argument form used by getData; the other two text fields stay null.
     */
    public ImageModel(String title, String image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    /**
     * No-argument form for building an empty record that is then filled through the chaining
     * setters.
     */
    public ImageModel() {
    }

    public String getImage() {
        return image;
    }

    public ImageModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImageModel setImage(String image) {
        this.image = image;
        return this;
    }
}
