/*
 * The home carousel response: an image host plus a list of slides, each with a picture, sort
 * order, status, title and links.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 首页轮播图
 */
public class ABActionGetrotate extends ResultData {

    public String img_host;
    public ArrayList<Data> data;

    /**
     * An inner class, so each slide holds a reference to its enclosing response.
     */
    public class Data implements Serializable {
        public String picurl;
        public String sortby;
        public String status;
        public String title;
        public String link;
        public String link_out;
        public boolean link_type;//是否是内链 true 内链
    }
}
