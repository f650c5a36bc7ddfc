/*
 * Static helpers that attach and cancel Uploader tasks, summarise a list's upload states, and
 * convert between beans and server picture, product and JSON shapes. Beans built from server data
 * are marked UPLOAD_SUCCESS. The attach methods skip those beans, so only files that still need
 * sending get a task. The get, toPictureBaikes and toUploadBeans methods treat a null list as
 * empty; the others iterate it directly.
 */
package cn.com.pelnotor.kanyu.manager.upload;

import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.PictureBaike;
import zenvavik.bean.PictureProduct;
import zenvavik.bean.Team;
import zenvavik.bean.UploadResult;
import zenvavik.bean.nest.PictureInfo;

/*
    上传 bean 对象工具类
*/
public class UploadBeanUtil {

    /**
     * Reports failures only once nothing is uploading; any UPLOADING bean returns false at once.
     * [SUCCESS, UPLOAD_FAIL] gives true, [UPLOAD_FAIL, UPLOADING] gives false, and an empty list
     * gives false.
     */
    public static boolean hasUploadFailures(List<UploadBean> beans) {
        boolean fails = false;
        for (UploadBean bean : beans) {
            if (bean.getState() == UploadState.UPLOADING) {
                return false;
            }
            if (bean.getState() == UploadState.UPLOAD_FAIL) {
                fails = true;
            }
        }
        return fails;
    }

    /**
     * Gives an enabled bean that has not yet succeeded a fresh Uploader for its URL, overwriting
     * any earlier task. Null, disabled and already uploaded beans come back unchanged, and the
     * same reference is returned.
     */
    public static UploadBean attachUploader(UploadBean bean,
                                            OnUpLoadStateListener listener) {
        if (bean != null && bean.isEnabled() &&
                bean.getState() != UploadState.UPLOAD_SUCCESS) {
            Uploader uploadTask = new Uploader(bean.getUrl());
            if (listener != null) {
                uploadTask.addListener(listener);
            }
            bean.setTask(uploadTask);
        }
        return bean;
    }

    /**
     * Applies the same conditions and steps as attachUploader.
     */
    public static UploadBean attachUploadTask(UploadBean bean,
                                              OnUpLoadStateListener listener) {
        if (bean != null && bean.isEnabled() &&
                bean.getState() != UploadState.UPLOAD_SUCCESS) {
            Uploader uploadTask = new Uploader(bean.getUrl());
            if (listener != null) {
                uploadTask.addListener(listener);
            }
            bean.setTask(uploadTask);
        }
        return bean;
    }

    /**
     * Releases the Uploader of each enabled bean that has one; tasks on disabled beans are left
     * alone.
     */
    public static void cancelUploads(List<UploadBean> beans) {
        for (UploadBean bean : beans) {
            if (bean.isEnabled()) {
                Uploader task = bean.getTask();
                if (task != null) {
                    task.release();
                }
            }
        }
    }

    /**
     * Beans without a result are skipped, so the returned list can be shorter than the input and
     * its indexes need not line up with it.
     */
    public static List<String> getFileNames(List<UploadBean> beans) {
        List<String> fileNames = new ArrayList<>();
        if (beans != null) {
            for (UploadBean bean : beans) {
                if (bean.getResult() != null) {
                    fileNames.add(bean.getResult().getFileName());
                }
            }
        }
        return fileNames;
    }

    /**
     * Uses the same skipping rule as getFileNames, taking the token instead of the name.
     */
    public static List<String> getFileTokens(List<UploadBean> beans) {
        List<String> fileTokens = new ArrayList<>();
        if (beans != null) {
            for (UploadBean bean : beans) {
                if (bean.getResult() != null) {
                    fileTokens.add(bean.getResult().getFileToken());
                }
            }
        }
        return fileTokens;
    }

    /**
     * Each record carries only the file name and, when present, the uploader and owner; beans
     * without a result are skipped.
     */
    public static List<PictureBaike> toPictureBaikesWithOwner(List<UploadBean> beans) {
        List<PictureBaike> pictureBaikes = new ArrayList<>();
        if (beans != null) {
            for (UploadBean bean : beans) {
                if (bean.getResult() != null) {
                    PictureBaike pb = new PictureBaike();
                    pb.setFileName(bean.getResult().getFileName());
                    if (bean.getUploader() != null) {
                        pb.setUploader(bean.getUploader());
                    }
                    if (bean.getOwner() != null) {
                        pb.setOwner(bean.getOwner());
                    }
                    pictureBaikes.add(pb);
                }
            }
        }
        return pictureBaikes;
    }

    /**
     * Like toPictureBaikesWithOwner, but also sets largeUrl to the bean's own url.
     */
    public static List<PictureBaike> toPictureBaikesWithUrls(List<UploadBean> beans) {
        List<PictureBaike> pictureBaikes = new ArrayList<>();
        Gson gson = new Gson();
        if (beans != null) {
            for (UploadBean bean : beans) {
                if (bean.getResult() != null) {
                    PictureBaike pb = new PictureBaike();
                    pb.setFileName(bean.getResult().getFileName());
                    pb.setLargeUrl(bean.getUrl());
                    if (bean.getUploader() != null) {
                        pb.setUploader(bean.getUploader());
                    }
                    if (bean.getOwner() != null) {
                        pb.setOwner(bean.getOwner());
                    }
                    pictureBaikes.add(pb);
                }
            }
        }
        return pictureBaikes;
    }

    /**
     * Every bean must have a result and the list must not be null, since neither is checked. Type
     * 1 becomes file type 3 with the result's video id, type 2 becomes 2, and any other type
     * becomes 1; a type 0 bean, for example, becomes file type 1.
     */
    public static List<PictureProduct> toPictureProducts(List<UploadBean> beans) {
        List<PictureProduct> products = new ArrayList<>();
        for (UploadBean uploadBean : beans) {
            PictureProduct product = new PictureProduct();
            product.setFileId(uploadBean.getResult().getFileToken());
            product.setFileName(uploadBean.getResult().getFileName());
            if (uploadBean.getType() == 1) {
                product.setFileType(3);
                product.setAliVideoId(uploadBean.getResult().getVideoId());
            } else if (uploadBean.getType() == 2) {
                product.setFileType(2);
            } else {
                product.setFileType(1);
            }
            products.add(product);
        }
        return products;
    }

    /**
     * Turns existing pictures into beans whose url and result url are both the large URL, marked
     * UPLOAD_SUCCESS so the attach methods leave them alone.
     */
    public static List<UploadBean> toUploadBeans(List<PictureBaike> pictureBaikes) {
        List<UploadBean> beans = new ArrayList<>();
        if (pictureBaikes != null) {
            for (PictureBaike pb : pictureBaikes) {
                UploadBean upb = new UploadBean(pb.getLargeUrl());
                UploadResult result = new UploadResult();
                result.setFileName(pb.getFileName());
                result.setUrl(pb.getLargeUrl());
                upb.setResult(result);
                upb.setState(UploadState.UPLOAD_SUCCESS);
                if (pb.getUploader() != null) {
                    upb.setUploader(pb.getUploader());
                }
                if (pb.getOwner() != null) {
                    upb.setOwner(pb.getOwner());
                }
                beans.add(upb);
            }
        }
        return beans;
    }

    /**
     * Adds one entry per bean, keyed by the result file name: a type 2 bean named a.gif adds
     * "a.gif": {"extraType": "GIF"}. Beans sharing a file name leave only the later entry, and
     * every bean needs a result.
     */
    public static JsonObject buildExtraJson(List<UploadBean> beans) {
        JsonObject jsonObject = new JsonObject();
        for (UploadBean bean : beans) {
            JsonObject fileExtra = new JsonObject();
            if (bean.getType() == 1) {
                fileExtra.addProperty("extraType", "VIDEO");
                fileExtra.addProperty("aliVideoId", bean.getResult().getVideoId());
            } else if (bean.getType() == 2) {
                fileExtra.addProperty("extraType", "GIF");
            } else {
                fileExtra.addProperty("extraType", "JPG");
            }
            jsonObject.add(bean.getResult().getFileName(), fileExtra);
        }
        return jsonObject;
    }

    /**
     * Wraps an existing picture as an uploaded bean, using the small URL for both the bean and the
     * result; null input gives null.
     */
    public static UploadBean fromPictureInfo(PictureInfo pictureInfo) {
        if (pictureInfo != null) {
            UploadBean bean = new UploadBean(pictureInfo.getSmallUrl());
            bean.setState(UploadState.UPLOAD_SUCCESS);
            UploadResult result = new UploadResult();
            result.setFileName(pictureInfo.getFileName());
            result.setUrl(pictureInfo.getSmallUrl());
            bean.setResult(result);
            return bean;
        }
        return null;
    }

    /**
     * Does the same for a team avatar: the avatar value becomes the file name and avatarUrl the
     * URL; null gives null.
     */
    public static UploadBean fromTeamAvatar(Team team) {
        if (team != null) {
            UploadBean bean = new UploadBean(team.getAvatarUrl());
            UploadResult result = new UploadResult();
            result.setFileName(team.getAvatar());
            result.setUrl(team.getAvatarUrl());
            bean.setResult(result);
            bean.setState(UploadState.UPLOAD_SUCCESS);
            return bean;
        }
        return null;
    }

    /**
     * True when every bean is UPLOAD_SUCCESS or DELETE; an empty list gives true, and any DEFAULT
     * or UPLOADING bean gives false.
     */
    public static boolean allUploadsComplete(List<UploadBean> uploadBeans) {
        for (UploadBean bean : uploadBeans) {
            if (bean.getState() != UploadState.UPLOAD_SUCCESS
                    && bean.getState() != UploadState.DELETE) {
                return false;
            }
        }
        return true;
    }

    /**
     * For enabled beans, UPLOAD_SUCCESS stays and every other state, such as UPLOADING or DEFAULT,
     * becomes UPLOAD_FAIL; disabled beans and null pass through untouched.
     */
    public static UploadBean finalizeUploadState(UploadBean bean) {
        if (bean != null && bean.isEnabled()) {
            if (bean.getState() == UploadState.UPLOAD_SUCCESS) {
                bean.setState(UploadState.UPLOAD_SUCCESS);
            } else {
                bean.setState(UploadState.UPLOAD_FAIL);
            }
        }
        return bean;
    }
}
