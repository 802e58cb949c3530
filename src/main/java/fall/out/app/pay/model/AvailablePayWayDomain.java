/*
 * Holds a result object (it extends ResultData) with a list of pay-way entries. Each entry carries
 * a bank id, name and code, up to seven documentation strings and two boolean flags. The outer
 * class owns one list, which starts empty, and the setter swaps in another list reference. Entries
 * are instances of a non-static inner class, so each one is tied to an enclosing
 * AvailablePayWayDomain.
 */
package fall.out.app.pay.model;

import fall.out.api.request.ResultData;

import java.util.ArrayList;

public class AvailablePayWayDomain extends ResultData {
    /**
     * Starts as an empty list, so the getter returns a non-null list unless the setter has been
     * given null.
     */
    ArrayList<AvailablePayDomain> mAvailablePayDomains = new ArrayList<>();

    public ArrayList<AvailablePayDomain> getAvailablePayDomains() {
        return mAvailablePayDomains;
    }

    public void setAvailablePayDomains(ArrayList<AvailablePayDomain> mAvailablePayDomains) {
        // Stores the caller's list reference as is, so later changes to that list show up here
        // too.
        this.mAvailablePayDomains = mAvailablePayDomains;
    }

    @Override
    public String toString() {
        return "AvailablePayWayDomain{" +
                "mAvailablePayDomains=" + mAvailablePayDomains +
                '}';
    }

    /**
     * Being an inner class, each instance keeps an implicit reference to the AvailablePayWayDomain
     * it was created through and cannot be built without one.
     */
    public class AvailablePayDomain {
        private String id;
        private String bank_name;
        private String bank_code;
        private String documentation;
        private String documentation_1;
        private String documentation_2;
        private String documentation_3;
        private String documentation_4;
        private String documentation_5;
        private String documentation_6;
        /**
         * Both flags stay false until setChecked or setAvailable changes them.
         */
        private boolean isCheack=false;
        private boolean isAvailable=false;

        public void setDocumentation(String documentation) {
            this.documentation = documentation;
        }

        /**
         * The setter names drop the underscore: setDocumentation1 writes documentation_1, and the
         * same pattern runs through setDocumentation6 and documentation_6.
         */
        public void setDocumentation1(String documentation1) {
            this.documentation_1 = documentation1;
        }

        public void setDocumentation2(String documentation2) {
            this.documentation_2 = documentation2;
        }

        public void setDocumentation3(String documentation3) {
            this.documentation_3 = documentation3;
        }

        public void setDocumentation4(String documentation4) {
            this.documentation_4 = documentation4;
        }

        public void setDocumentation5(String documentation5) {
            this.documentation_5 = documentation5;
        }

        public void setDocumentation6(String documentation6) {
            this.documentation_6 = documentation6;
        }

        public void setChecked(boolean checked) {
            isCheack = checked;
        }

        public void setAvailable(boolean available) {
            isAvailable = available;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setBankName(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setBankCode(String bank_code) {
            this.bank_code = bank_code;
        }

        /**
         * Each getter returns the field as stored, which is null until the matching setter runs.
         */
        public String getBankName() {
            return bank_name;
        }

        public String getBankCode() {
            return bank_code;
        }

        public String getDocumentation() {
            return documentation;
        }

        public String getDocumentation1() {
            return documentation_1;
        }

        public String getDocumentation2() {
            return documentation_2;
        }

        public String getDocumentation3() {
            return documentation_3;
        }

        public String getDocumentation4() {
            return documentation_4;
        }

        public String getDocumentation5() {
            return documentation_5;
        }

        public String getDocumentation6() {
            return documentation_6;
        }

        public boolean isAvailable() {
            return isAvailable;
        }

        /**
         * The text covers every field except documentation_6.
         */
        @Override
        public String toString() {
            return "AvailablePayDomain{" +
                    "id='" + id + '\'' +
                    ", bank_name='" + bank_name + '\'' +
                    ", bank_code='" + bank_code + '\'' +
                    ", documentation='" + documentation + '\'' +
                    ", documentation_1='" + documentation_1 + '\'' +
                    ", documentation_2='" + documentation_2 + '\'' +
                    ", documentation_3='" + documentation_3 + '\'' +
                    ", documentation_4='" + documentation_4 + '\'' +
                    ", setDocumentation_5='" + documentation_5 + '\'' +
                    ", isCheack=" + isCheack +
                    ", isAvailable=" + isAvailable +
                    '}';
        }
    }
}
