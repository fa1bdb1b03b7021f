/*
 * A Serializable holder for a file's name, path and upload state, all set at construction.
 */
package unnamed;

import java.io.Serializable;

public class FileUploadInfo implements Serializable {
    private String fileName;
    private String filePath;
    private boolean isUploaded;

    public FileUploadInfo(String fileName, String filePath, boolean isUploaded) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.isUploaded = isUploaded;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }
}
