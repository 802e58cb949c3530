/*
 * Response model carrying a DataDTO with content and name, plus three top-level values: an image
 * host, a site type and a CDN URL. Accessors only read and write fields. Any of the Strings can be
 * null, and site_type falls back to 0 when unset.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;

public class ABActionGetPicVip extends ResultData {
    private DataDTO data;
    private String img_host;
    private int site_type;
    private String web_cdn_url;

    public DataDTO getData() {
        return data;
    }

    public String getImg_host() {
        return img_host;
    }

    public int getSite_type() {
        return site_type;
    }

    public String getWeb_cdn_url() {
        return web_cdn_url;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setImg_host(String img_host) {
        this.img_host = img_host;
    }

    public void setSite_type(int site_type) {
        this.site_type = site_type;
    }

    public void setWeb_cdn_url(String web_cdn_url) {
        this.web_cdn_url = web_cdn_url;
    }

    /**
     * Static nested class, so it can be created without an outer response instance.
     */
    public static class DataDTO {

        private String content;
        private String name;

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
