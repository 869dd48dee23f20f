package app.download.model;

/**
 * 分类Tab
 */
public class CategoryItem {

    // 类型ID
    public int typeId;
    // 类型名称
    public String name;

}
