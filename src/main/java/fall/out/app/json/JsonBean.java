/*
 * Holds one province-level entry for a region picker: a name shown by the picker and a list of
 * cities, each with its own list of area names. The picker reads getPickerViewText for the top
 * column, while getCities and CityBean.getArea supply the nested columns.
 */
package fall.out.app.json;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 程序说明: 这个主要用来展示 省市区选择的
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> cities;

    // 返回名称
    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCities() {
        return cities;
    }

    public void setCities(List<CityBean> cities) {
        this.cities = cities;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The city list is labelled city here, not cities.
        return "JsonBean{" +
                "name='" + name + '\'' +
                ", city=" + cities +
                '}';
    }

    /**
     * Being a non-static inner class, each CityBean is bound to an enclosing JsonBean instance.
     */
    public class CityBean {

        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "CityBean{" +
                    "name='" + name + '\'' +
                    ", area=" + area +
                    '}';
        }
    }
}
