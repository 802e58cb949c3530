/*
 * Holds the lists of address strings used for network setup, covering web sockets, base APIs, jdc
 * and gfc URLs and DNS entries. It also holds the jdc stitching and IP strings and a download
 * string. The constructor gives every field an empty list or an empty string, so a fresh object
 * never hands back null. Getters return the stored list objects themselves, so a caller that adds
 * to a returned list changes this configuration.
 */
package fall.out.bbb.entity.configMessage;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description 配置 网址
 */
public class ConfigIPs implements Serializable {

    private ArrayList<String> webSocketsList ;
    private ArrayList<String> baseAPIsList ;
    private ArrayList<String> jdcUrlList ;
    private ArrayList<String> gfcUrlList ;
    private String jdcStitching ;
    private String jdcIp ;

    private ArrayList<String> dnsList;
    private String download;

    /**
     * Every list starts empty and every string starts as "", so reads on a new instance are
     * null-free until a setter passes null.
     */
    public ConfigIPs(){
        webSocketsList =new ArrayList<>();
        baseAPIsList =new ArrayList<>();
        jdcUrlList =new ArrayList<>();
        gfcUrlList =new ArrayList<>();
        jdcStitching="";
        jdcIp="";
        dnsList=new ArrayList<>();
        download="";
    }
    public ArrayList<String> getBaseAPIsList() {
        return baseAPIsList;
    }

    public ArrayList<String> getDnsList() {
        return dnsList;
    }

    public String getDownload() {
        return download;
    }

    public ArrayList<String> getGfcUrlList() {
        return gfcUrlList;
    }

    public String getJdcIp() {
        return jdcIp;
    }

    public String getJdcStitching() {
        return jdcStitching;
    }

    /**
     * Only this getter replaces a null list with a new empty one and stores it. Any other list
     * field set to null is returned as null.
     */
    public ArrayList<String> getJdcUrlList() {
        if (jdcUrlList==null){
            jdcUrlList=new ArrayList<>();
        }
        return jdcUrlList;
    }

    public ArrayList<String> getWebSocketsList() {
        return webSocketsList;
    }

    /**
     * Stores the given list reference as is. Later changes the caller makes to that list show up
     * here.
     */
    public void setBaseAPIsList(ArrayList<String> baseAPIsList) {
        this.baseAPIsList = baseAPIsList;
    }

    public void setDnsList(ArrayList<String> dnsList) {
        this.dnsList = dnsList;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setGfcUrlList(ArrayList<String> gfcUrlList) {
        this.gfcUrlList = gfcUrlList;
    }

    public void setJdcIp(String jdcIp) {
        this.jdcIp = jdcIp;
    }

    public void setJdcStitching(String jdcStitching) {
        this.jdcStitching = jdcStitching;
    }

    public void setJdcUrlList(ArrayList<String> jdcUrlList) {
        this.jdcUrlList = jdcUrlList;
    }

    public void setWebSocketsList(ArrayList<String> webSocketsList) {
        this.webSocketsList = webSocketsList;
    }

    @Override
    public String toString() {
        return "ConfigIPs{" +
                "webSocketsList=" + webSocketsList +
                ", baseAPIsList=" + baseAPIsList +
                ", jdcUrlList=" + jdcUrlList +
                ", gfcUrlList=" + gfcUrlList +
                ", jdcStitching='" + jdcStitching + '\'' +
                ", jdcIp='" + jdcIp + '\'' +
                ", dnsList=" + dnsList +
                ", download='" + download + '\'' +
                '}';
    }
}
