/*
 * Holds six String values with plain accessors and a toString that prints all six on one line.
 */
package cn.com.jalrator.bean;

public class TagMoreBean {

    private  String habitable;
    private  String  make_money;
    private  String  acreage;
    private  String  decorate;
    private  String  feature;
    private  String  order;
    public String getAcreage() {
        return acreage;
    }

    public String getDecorate() {
        return decorate;
    }

    public String getFeature() {
        return feature;
    }

    public String getHabitable() {
        return habitable;
    }

    public String getMake_money() {
        return make_money;
    }

    public String getOrder() {
        return order;
    }

    public void setAcreage( String acreage) {
        this.acreage = acreage;
    }

    public void setDecorate( String decorate) {
        this.decorate = decorate;
    }

    public void setFeature( String feature) {
        this.feature = feature;
    }

    public void setHabitable( String habitable) {
        this.habitable = habitable;
    }

    public void setMake_money( String make_money) {
        this.make_money = make_money;
    }

    public void setOrder( String order) {
        this.order = order;
    }

    /**
     * Only make_money and acreage are wrapped in single quotes. An empty make_money prints as
     * make_money='' while an empty decorate prints as decorate= with nothing after it. Null prints
     * as null, or 'null' when quoted, so with nothing set the output begins habitable=null,
     * make_money='null', acreage='null'.
     */
    @Override
    public String toString() {
        return "TagMoreBean{" +
                "habitable=" + habitable +
                ", make_money='" + make_money + '\'' +
                ", acreage='" + acreage + '\'' +
                ", decorate=" + decorate +
                ", feature=" + feature +
                ", order=" + order +
                '}';
    }
}
