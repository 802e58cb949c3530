/*
 * Turns a Serializable object into Base64 text through Java object serialization and back again.
 * Each direction returns null for null or empty input, and also when serialization or decoding
 * throws.
 */
package fall.out.app.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SerializeUtils {

    /**
     * 序列化对象到String字符串，使用Base64编码
     *
     * @param obj 序列化对象
     * @return 序列话字符串
     */
    public static final String serialize(Serializable obj) {
        if (obj == null) {
            return null;
        }

        ByteArrayOutputStream baos;
        ObjectOutputStream oos;
        String result = null;

        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);

            // The object bytes are taken from the byte buffer and Base64-encoded. An IOException
            // is printed and leaves the result null.
            result = Base64Util.encodeBase64(baos.toByteArray());
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 将字符串反序列化为对象，使用Base64反编码
     *
     * @param serialStr 序列化字符串
     * @return 对象
     */
    public static final Object deserialize(String serialStr) {
        if (serialStr == null || serialStr.length() == 0) {
            return null;
        }

        Object object = null;

        try {
            // Any exception is printed and gives null, for example an unknown class or malformed
            // serialized data.
            ByteArrayInputStream bais = new ByteArrayInputStream(Base64Util.decodeBase64(serialStr));
            ObjectInputStream ois = new ObjectInputStream(bais);

            object = ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return object;
    }
}
