/*
 * Describes one selectable network line: a web socket address, an IP address, a last-update time,
 * a line name, a speed text and a selected flag. The constructor gives the line name an empty
 * string and sets the speed to a fixed placeholder text, which a later setSpend call replaces.
 */
package fall.out.bbb.entity.configMessage;

import java.io.Serializable;

/**
 * @Description 网址 ip 网络 之类
 */
public class IpsMore implements Serializable {
    /**
     * Starts as null, as do updataTime and ipAddress below, until their setters run.
     */
    private String webSocket;
    //最后一次的更新时间
    private String updataTime;
    //每个ip地址
    private String ipAddress;
    private String lineName;
    private String spend ;
    /**
     * Defaults to false, so a new line is unselected until setHasSelect(true) is called.
     */
    private boolean hasSelect;

    public IpsMore(){
        lineName="";
        // Placeholder shown as the speed until a real value is set.
        spend ="正在获取...";
    }
    public String getIpAddress() {
        return ipAddress;
    }

    public String getLineName() {
        return lineName;
    }

    public String getSpend() {
        return spend;
    }

    public String getUpdataTime() {
        return updataTime;
    }

    public String getWebSocket() {
        return webSocket;
    }

    public boolean isHasSelect() {
        return hasSelect;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setSpend(String spend) {
        this.spend = spend;
    }

    public void setUpdataTime(String updataTime) {
        this.updataTime = updataTime;
    }

    public void setWebSocket(String webSocket) {
        this.webSocket = webSocket;
    }

    /**
     * Includes hasSelect, so printed output also shows which line is marked.
     */
    @Override
    public String toString() {
        return "IpsMore{" +
                "webSocket='" + webSocket + '\'' +
                ", updataTime='" + updataTime + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", lineName='" + lineName + '\'' +
                ", spend='" + spend + '\'' +
                ", hasSelect=" + hasSelect +
                '}';
    }
}
