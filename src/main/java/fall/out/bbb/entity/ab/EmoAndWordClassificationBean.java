/*
 * Wraps a list of EmoAndWordClassification entries as a ResultData subtype, with one getter and
 * one setter that pass the list by reference.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class EmoAndWordClassificationBean extends ResultData {
    /**
     * No initializer, so the getter returns null until the setter has been called.
     */
    ArrayList<EmoAndWordClassification> mEmoAndWordClassifications;

    public ArrayList<EmoAndWordClassification> getEmoAndWordClassifications() {
        return mEmoAndWordClassifications;
    }

    public void setEmoAndWordClassifications(ArrayList<EmoAndWordClassification> emoAndWordClassifications) {
        mEmoAndWordClassifications = emoAndWordClassifications;
    }

    @Override
    public String toString() {
        return "EmoAndWordClassificationBean{" +
                "mEmoAndWordClassifications=" + mEmoAndWordClassifications +
                '}';
    }
}
