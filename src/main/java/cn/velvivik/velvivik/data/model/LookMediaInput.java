/*
 * Describes one media item for upload: a title, a type and the name of the field that carries the
 * file. The one-argument constructor fills type and field name with the constants "image" and
 * "imageFile". The no-arg constructor leaves all three null.
 */
package cn.velvivik.velvivik.data.model;

public class LookMediaInput {

    public static final String TYPE_NAME = "image";
    public static final String FILE_FIELD_NAME = "imageFile";

    String title;
    String type;
    String fileFieldname;

    public LookMediaInput() {
    }

    public LookMediaInput(String title) {
        this.title = title;
        type = TYPE_NAME;
        fileFieldname = FILE_FIELD_NAME;
    }

    public LookMediaInput(String title, String type, String fileFieldname) {
        this.title = title;
        this.type = type;
        this.fileFieldname = fileFieldname;
    }

    public String getFileFieldname() {
        return fileFieldname;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
