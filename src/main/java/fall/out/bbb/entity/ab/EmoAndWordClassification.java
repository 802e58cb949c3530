/*
 * Describes one classification entry as a ResultData subtype. It holds an image id and URL, a
 * name, an int type, a checked flag and an array of WSWordEmojiModel items. Each field has a plain
 * getter and setter. The array is stored and returned by reference, and toString prints its
 * contents through Arrays.toString.
 */
package fall.out.bbb.entity.ab;

import fall.out.bbb.entity.ws.WSWordEmojiModel;
import fall.out.api.request.ResultData;

import java.util.Arrays;

public class EmoAndWordClassification extends ResultData {
    private String imgUrl;
    private int imgid;
    private boolean isCheck;
    private String name;
    private int type;
    /**
     * Null until set; in that case Arrays.toString in toString prints null rather than throwing.
     */
    private WSWordEmojiModel[] mWSWordEmojiModels;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getImgid() {
        return imgid;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public WSWordEmojiModel[] getWSWordEmojiModels() {
        return mWSWordEmojiModels;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Sets the flag read by isCheck, which starts false.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWSWordEmojiModels(WSWordEmojiModel[] WSWordEmojiModel) {
        this.mWSWordEmojiModels = WSWordEmojiModel;
    }

    @Override
    public String toString() {
        return "EmoAndWordClassification{" +
                "imgid=" + imgid +
                ", imgUrl=" + imgUrl +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", isCheck=" + isCheck +
                ", mWSWordEmojiModels=" + Arrays.toString(mWSWordEmojiModels) +
                '}';
    }
}
