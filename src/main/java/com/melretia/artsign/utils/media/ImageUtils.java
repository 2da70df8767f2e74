package com.melretia.artsign.utils.media;

import com.melretia.artsign.MyApp;
import com.melretia.artsign.utils.DbRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Video takes recorded by ChinaRecordActivity live in the app's files directory, named
 * userId + schoolId + majorId + itemId + "-" + time in ms + ".mp4" (ChinaUploadActivity builds the
 * prefix).
 */
public class ImageUtils {

    /**
     * Absolute paths of the current user's takes for this school, major and item, oldest first.
     */
    public static List<String> getVideoPaths(String schoolId, String majorId, String itemId) {
        List<String> paths = new ArrayList<>();
        for (File file : findVideos(schoolId, majorId, itemId)) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    /**
     * Deletes the current user's takes for this school, major and item.
     */
    public static void deleteVideos(String schoolId, String majorId, String itemId) {
        for (File file : findVideos(schoolId, majorId, itemId)) {
            file.delete();
        }
    }

    private static List<File> findVideos(String schoolId, String majorId, String itemId) {
        // Same user id fallback as ChinaUploadActivity.buildVideoNamePrefix.
        int userId = 0;
        try {
            userId = DbRepository.getInstance().getUserInfo().getUserId();
        } catch (Exception e) {
        }
        String prefix = userId + schoolId + majorId + itemId + "-";
        List<File> videos = new ArrayList<>();
        File[] files = MyApp.getInstance().getFilesDir().listFiles();
        if (files == null) {
            return videos;
        }
        // The names differ only in the time after the prefix, so name order is recording order.
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            if (file.isFile() && name.startsWith(prefix) && name.endsWith(".mp4")) {
                videos.add(file);
            }
        }
        return videos;
    }
}
