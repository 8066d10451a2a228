/*
 * Stand-in for the app's own backend (the product's server cannot be had): the three multipart
 * uploads (article image, ID card photo, avatar). The file is kept in memory and served back
 * under /files/NAME.
 */
package com.rentania.news.standin;

import static com.rentania.news.standin.BackendStandIn.fail;
import static com.rentania.news.standin.BackendStandIn.ok;

/**
 * upload_article_image, realnameauth, change_user_image: one file part named "file", the fields
 * (sessionId, RealName, IDCard) in the URL query.
 */
class UploadEndpoints {

    private final BackendStandIn server;
    private final Store store;

    private UploadEndpoints(BackendStandIn server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendStandIn server) {
        UploadEndpoints e = new UploadEndpoints(server);
        server.signedIn("upload_article_image", e::uploadArticleImage);
        server.signedIn("realnameauth", e::realNameAuth);
        server.signedIn("change_user_image", e::changeUserImage);
    }

    /** → ArticleImgUploadResults {code, msg, data: the image URL} */
    private Object uploadArticleImage(BackendStandIn.Call call) {
        if (call.file == null) {
            return fail(1, "没有收到图片");
        }
        String name = store.putUpload(call.file.fileName, call.file.bytes);
        return ok(server.url("/files/" + name));
    }

    /** query {sessionId, RealName, IDCard} + file → IDCardImgUploadResults {code, msg} */
    private Object realNameAuth(BackendStandIn.Call call) {
        String realName = call.query.get("RealName");
        String idCard = call.query.get("IDCard");
        if (realName == null || realName.trim().isEmpty() || idCard == null || idCard.trim().isEmpty()) {
            return fail(1, "请填写姓名和身份证号");
        }
        if (call.file == null) {
            return fail(1, "没有收到身份证照片");
        }
        String name = store.putUpload(call.file.fileName, call.file.bytes);
        store.setRealName(call.user, realName.trim(), idCard.trim(), "/files/" + name);
        return ok();
    }

    /** → UserAvatarUploadResults {code, msg, data: the new avatar URL}; the user's avatar changes. */
    private Object changeUserImage(BackendStandIn.Call call) {
        if (call.file == null) {
            return fail(1, "没有收到头像");
        }
        String name = store.putUpload(call.file.fileName, call.file.bytes);
        store.setAvatar(call.user, "/files/" + name);
        return ok(server.url("/files/" + name));
    }
}
