/*
 * Shows and edits the signed-in user's profile as a four-row menu list (nickname, address, sex,
 * introduction) plus a round avatar image. initData sets up the list, then requests the detail
 * info, and respSuccess fills each row by its index and loads the avatar. The click handler, the
 * city listener and respSuccess all address rows by the same fixed positions 0 to 3, so that order
 * is shared state. Address and sex are changed in place through a picker or bottom dialog and sent
 * straight to the server, while nickname and introduction open separate editors whose bus events
 * trigger a reload. Avatar changes go through TakePhoto: a permission check, a gallery or camera
 * pick with a square crop and compression, then takeSuccess uploads the compressed file.
 */
package com.rentania.news.ui.personalcenter.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.RecyclerItemCallback;
import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.router.Router;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.rentania.news.R;
import com.rentania.news.adapter.GroupListAdapter;
import com.rentania.news.app.App;
import com.rentania.news.model.GroupListMenuModel;
import com.rentania.news.model.request.SelfUserInfoParams;
import com.rentania.news.model.request.UserAddressModifyParams;
import com.rentania.news.model.request.UserSexModifyParams;
import com.rentania.news.model.results.SelfUserDetailInfoResults;
import com.rentania.news.model.results.UserAvatarUploadResults;
import com.rentania.news.present.PBaseActivityPager;
import com.rentania.news.ui.base.BasePagerActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.ResUtil;
import com.rentania.news.utils.Utils;
import com.rentania.news.utils.ViewUtils;
import com.rentania.news.widget.CustomDialog.ShowDlgAction;
import com.rentania.news.widget.CustomDialog.adapter.DialogForBottomListAdapter;
import com.rentania.news.widget.CustomTitlebar;
import com.rentania.news.widget.RoundImageView;
import com.rentania.news.widget.takephoto.app.TakePhoto;
import com.rentania.news.widget.takephoto.app.TakePhotoImpl;
import com.rentania.news.widget.takephoto.compress.CompressConfig;
import com.rentania.news.widget.takephoto.model.CropOptions;
import com.rentania.news.widget.takephoto.model.InvokeParam;
import com.rentania.news.widget.takephoto.model.LubanOptions;
import com.rentania.news.widget.takephoto.model.TContextWrap;
import com.rentania.news.widget.takephoto.model.TImage;
import com.rentania.news.widget.takephoto.model.TResult;
import com.rentania.news.widget.takephoto.model.TakePhotoOptions;
import com.rentania.news.widget.takephoto.permission.InvokeListener;
import com.rentania.news.widget.takephoto.permission.PermissionManager;
import com.rentania.news.widget.takephoto.permission.TakePhotoInvocationHandler;
import com.rentania.news.widget.xrecyclerview.XRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

public class UserInfoActivity extends BasePagerActivity<PBaseActivityPager> implements CustomTitlebar.TitleBarOnClickListener,TakePhoto.TakeResultListener, InvokeListener{
    /**
     * Compression limits passed to the Luban options in both pick methods; the size limit is 10 *
     * 1024 = 10240 and the width and height caps are 1000 each.
     */
    private static final int PHOTO_MAX_SIZE = 10 * 1024;
    private static final int PHOTO_WIDTH = 1000;
    private static final int PHOTO_HEIGHT = 1000;
    public final static String TAG = "UserInfoActivity";
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    /**
     * Created lazily by getAdapter; its data-source rows are read and rewritten by index from
     * several callbacks, so the row order must stay the same everywhere.
     */
    GroupListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Starts this screen with an empty extras bundle; no arguments are passed because the profile
     * is fetched with the session id.
     */
    public static void launch(Activity act){
        Router.newIntent(act).to(UserInfoActivity.class).data(new Bundle()).launch();
    }

    @BindView(R.id.nav)
    CustomTitlebar ctNav;
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The list is set up before the loads below run, since respSuccess writes into mAdapter's
        // data source.
        initView();
        // The city picker is initialised once here so that the address row's click can show it
        // later.
        mCityPickerView.init(this);
        loadUserPageUI();
        // true shows a loading indicator for the first fetch; reloads driven by bus events pass
        // false.
        loadUserInfo(true);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();

        ctNav.setAction(this);
    }

    private void initView(){
        BusinessUtils.setLinearLayoutManager(context,mRecyclerView);
        BusinessUtils.setRecyclerViewNoFreshSettings(mRecyclerView);
        mRecyclerView.setAdapter(getAdapter());
    }

    private void loadUserPageUI(){
        getUserInfoMenu(null);
    }
    private void loadUserInfo(boolean _isShowLoading){
        // No request is made when no user is stored in App.userInfo, so the rows keep whatever the
        // menu gave them.
        if(Utils.isEmpty(App.userInfo))
            return;

        // The request body has a null payload and carries only the current session id.
        getUserDetailInfo(_isShowLoading, BusinessUtils.getRequestBody(new SelfUserInfoParams(null,BusinessUtils.returnSessionID())));
    }

    private void modifyUserAddress(String _address){
        // Wraps the address in a modify-params body with the session id and hands it to the
        // inherited overload that takes a request body.
        modifyUserAddress(BusinessUtils.getRequestBody(new UserAddressModifyParams(new UserAddressModifyParams.DataBean(_address),BusinessUtils.returnSessionID())));
    }

    private void modifyUserSex(int _sex){
        // The int comes from BusinessUtils.getSexType applied to the label the user picked in the
        // sex dialog.
        modifyUserSex(BusinessUtils.getRequestBody(new UserSexModifyParams(new UserSexModifyParams.DataBean(_sex),BusinessUtils.returnSessionID())));
    }

    private void uploadUserAvatar(boolean _isShowLoading,File _file) {
        // The upload is skipped when no user is stored.
        if (Utils.isEmpty(App.userInfo))
            return;

        // The file is sent as a multipart part named "file" with its own file name, and the
        // session id travels as a "sessionId" header rather than in a JSON body.
        RequestBody descBody = RequestBody.create(MediaType.parse("multipart/form-data"), _file);
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file",_file.getName(),descBody);
        Map<String,String> header = new HashMap<>();
        header.put("sessionId",BusinessUtils.returnSessionID());
        uploadUserAvatar(_isShowLoading,header,fileBody);
    }

    @Override
    public SimpleRecAdapter getAdapter() {
        if(mAdapter==null){
            mAdapter = new GroupListAdapter(context);
            mAdapter.setRecItemClick(new RecyclerItemCallback<GroupListMenuModel.Item, GroupListAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, GroupListMenuModel.Item model, int tag, GroupListAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);

                    // Positions match the row order that respSuccess fills: 0 nickname, 1 address,
                    // 2 sex, 3 introduction.
                    switch(position){
                        case 0:
                            // The row's current text is passed so the editor starts from it; the
                            // saved result comes back through the bus event handled in
                            // onEventMainThread.
                            NickNameEditActivity.launch(context,holder.tvRightTxt.getText().toString());
                            break;
                        case 1:
                            // The chosen place comes back in cityItemClickListener.onSelected.
                            BusinessUtils.showCityPicker(mCityPickerView,cityItemClickListener);
                            break;
                        case 2:
                            // The options are added in the same order as the inner switch
                            // positions: 0 secrecy, 1 male, 2 female.
                            final List<String> dialogDataList = new ArrayList<>();
                            dialogDataList.add(ResUtil.getString(R.string.user_info_secrecy));
                            dialogDataList.add(ResUtil.getString(R.string.user_info_male));
                            dialogDataList.add(ResUtil.getString(R.string.user_info_female));
                            ShowDlgAction.showBottomDialog(context,
                                    dialogDataList,
                                    new RecyclerItemCallback<String, DialogForBottomListAdapter.ViewHolder>() {
                                        @Override
                                        public void onItemClick(int position, String model, int tag, DialogForBottomListAdapter.ViewHolder holder) {
                                            super.onItemClick(position, model, tag, holder);

                                            List<GroupListMenuModel.Item> list = mAdapter.getDataSource();
                                            // Row 2 is changed right away, before the server
                                            // answers, and the same label is turned into the
                                            // numeric sex code for the request; for example,
                                            // position 1 shows the male label and sends getSexType
                                            // of that label.
                                            switch(position){
                                                case 0:
                                                    list.get(2).setStrRightTxt(dialogDataList.get(0));
                                                    modifyUserSex(BusinessUtils.getSexType(dialogDataList.get(0)));
                                                    break;
                                                case 1:
                                                    list.get(2).setStrRightTxt(dialogDataList.get(1));
                                                    modifyUserSex(BusinessUtils.getSexType(dialogDataList.get(1)));
                                                    break;
                                                case 2:
                                                    list.get(2).setStrRightTxt(dialogDataList.get(2));
                                                    modifyUserSex(BusinessUtils.getSexType(dialogDataList.get(2)));
                                                    break;
                                                default:
                                                    break;
                                            }
                                            mAdapter.notifyDataSetChanged();

                                        }
                                    });
                            break;
                        case 3:
                            // Works like the nickname case; the saved text comes back as
                            // EBUS_USER_INTRODUCTION_UPDATE.
                            UserIntroductionEditActivity.launch(context,holder.tvRightTxt.getText().toString());
                            break;

                    }
                }
            });
        }
        return mAdapter;
    }

    @Subscribe
    public void onEventMainThread(String _event){
        // This class posts the first string after an avatar upload and the introduction editor
        // posts the second; either one triggers a reload without the loading indicator.
        if(_event.equals("EBUS_USER_INFO_UPDATE") || _event.equals("EBUS_USER_INTRODUCTION_UPDATE")){
            loadUserInfo(false);
        }
    }

    final void getPickFromGallery(){
        // Each pick targets a new file, named by the current time in milliseconds, in a fixed
        // folder under external storage; the folder is created first if it is missing.
        File file=new File(Environment.getExternalStorageDirectory(), "/JiuDianCaiJing/"+System.currentTimeMillis()+".jpg");
        if (!file.getParentFile().exists())file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        CompressConfig config;
        LubanOptions option=new LubanOptions.Builder()
                .setMaxHeight(PHOTO_HEIGHT)
                .setMaxWidth(PHOTO_WIDTH)
                .setMaxSize(PHOTO_MAX_SIZE)
                .create();
        // Compression is turned on and the raw image is kept as well; takeSuccess later reads the
        // compressed path, not the raw one.
        config = CompressConfig.ofLuban(option);
        config.enableReserveRaw(true);
        // Uses the takePhoto field directly, which is set only once getTakePhoto has run, as
        // onCreate does.
        takePhoto.onEnableCompress(config,true);
        // 设置从照片选择是否使用本地的对话框（本地 TRUE， 第三方默认的(可多选) FALSE）
        TakePhotoOptions.Builder builder=new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);
        takePhoto.setTakePhotoOptions(builder.create());
        // Crops with the square options from getCropOptions; the outcome arrives in takeSuccess,
        // takeFail or takeCancel.
        takePhoto.onPickFromGalleryWithCrop(imageUri,getCropOptions());
    }

    /**
     * Same setup as getPickFromGallery, but it captures from the camera; an exception from
     * starting the capture is only logged, so the user sees no message.
     */
    final void getPickFromTakePhoto(){
        File file=new File(Environment.getExternalStorageDirectory(),"/JiuDianCaiJing/"+System.currentTimeMillis()+".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        CompressConfig config;
        LubanOptions option=new LubanOptions.Builder()
                .setMaxHeight(PHOTO_HEIGHT)
                .setMaxWidth(PHOTO_WIDTH)
                .setMaxSize(PHOTO_MAX_SIZE)
                .create();
        config = CompressConfig.ofLuban(option);
        config.enableReserveRaw(true);
        takePhoto.onEnableCompress(config,true);
        // 设置从照片选择是否使用本地的对话框（本地 TRUE， 第三方默认的(可多选) FALSE）
        TakePhotoOptions.Builder builder=new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);
        takePhoto.setTakePhotoOptions(builder.create());
        try {
            takePhoto.onPickFromCaptureWithCrop(imageUri,getCropOptions());
        } catch (Exception e) {
            Log.d(TAG, "getPickFromTakePhoto: "+e.toString());
        }

    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // A 1:1 aspect ratio makes the cropped avatar square.
        builder.setAspectX(1).setAspectY(1);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    /**
     * Created when the field is initialised and set up in initData before the address row can open
     * it.
     */
    CityPickerView mCityPickerView = new CityPickerView();
    OnCityItemClickListener cityItemClickListener = new OnCityItemClickListener() {
        @Override
        public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
            super.onSelected(province, city, district);

            String strCity;
            // When the province and city names are equal, the city is left out to avoid the
            // repetition; for example, province "A", city "A", district "B" gives "AB", while city
            // "C" would give "ACB".
            if(province.getName().equals(city.getName()))
                strCity = province.getName()+district.getName();
            else
                strCity = province.getName()+city.getName()+district.getName();

            // Row 1 is the address row; it is updated locally and sent to the server in the same
            // step.
            List<GroupListMenuModel.Item> list = mAdapter.getDataSource();
            list.get(1).setStrRightTxt(strCity);

            modifyUserAddress(strCity);


            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {
            super.onCancel();
        }
    };

    @OnClick({R.id.iv_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // The two options are album then camera, matching positions 0 and 1 below.
                final List<String> dialogDataList = new ArrayList<>();
                dialogDataList.add(ResUtil.getString(R.string.user_avatar_album));
                dialogDataList.add(ResUtil.getString(R.string.user_avatar_camera));
                ShowDlgAction.showBottomDialog(context,
                        dialogDataList,
                        new RecyclerItemCallback<String, DialogForBottomListAdapter.ViewHolder>() {
                            @Override
                            public void onItemClick(int position, String model, int tag, DialogForBottomListAdapter.ViewHolder holder) {
                                super.onItemClick(position, model, tag, holder);

                                switch (position){
                                    case 0://相册
                                        // Picking from the album asks for read and write storage
                                        // permission; on denial the app details settings page
                                        // opens and a toast names the permission that is off.
                                        getRxPermissions().request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .subscribe(account -> {
                                                    if(account){
                                                        getPickFromGallery();
                                                    }else{
                                                        Utils.goAppDetailSettingIntent(context);
                                                        ViewUtils.toast(ResUtil.getString(R.string.permission_save_sdcard_not_open));
                                                    }
                                                });
                                        break;
                                    case 1: //拍照
                                          // Camera capture asks only for the camera permission and
                                          // handles denial the same way.
                                          getRxPermissions().request(Manifest.permission.CAMERA).subscribe(account -> {
                                              if(account){
                                                  getPickFromTakePhoto();
                                              }else{
                                                  Utils.goAppDetailSettingIntent(context);
                                                  ViewUtils.toast(ResUtil.getString(R.string.permission_camera_not_open));
                                              }
                                          });
                                        break;
                                    default:
                                        break;

                                }
                            }
                        });

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and restored before super.onCreate, so the takePhoto field is
        // non-null for the direct uses in the pick methods.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's state into the same bundle that its onCreate reads back.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery, camera and crop results go to TakePhoto first, which reports through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    public TakePhoto getTakePhoto(){
        if (takePhoto==null){
            // The implementation is bound through TakePhotoInvocationHandler to this activity, so
            // calls on the returned object pass through the invoke permission check below.
            takePhoto= (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void showEmptyLayout(String _errorTxt) {

    }

    @Override
    public void showErrorLayout() {

    }

    @Override
    public void hideErrorLayout() {

    }

    @Override
    public void showBottomLayout() {

    }

    @Override
    public void performAction(View view) {
        // Only the left navigation icon is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.iv_nav_left:
                context.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void respSuccess(Object tag) {
        super.respSuccess(tag);
        // For detail info, the avatar URL is loaded and the four profile fields are copied into
        // rows 0 to 3 in the same order the click handler uses; any rows beyond 3 are left alone.
        if(tag instanceof SelfUserDetailInfoResults){
            SelfUserDetailInfoResults tmp = (SelfUserDetailInfoResults)tag;

            ILFactory.getLoader().loadNetRoundImg(ivAvatar, tmp.getData().getImage(), BusinessUtils.getLoaderUserOptions());

            List<GroupListMenuModel.Item> list = mAdapter.getDataSource();
            for (int i = 0,size = list.size(); i < size; i++){
                switch (i){
                    case 0:
                        list.get(i).setStrRightTxt(tmp.getData().getNickName());
                        break;
                    case 1:
                        list.get(i).setStrRightTxt(tmp.getData().getAddress());
                        break;
                    case 2:
                        // The gender code is turned back into a label by BusinessUtils.getSexStr,
                        // the reverse of the getSexType call used when saving.
                        list.get(i).setStrRightTxt(BusinessUtils.getSexStr(tmp.getData().getGender()));
                        break;
                    case 3:
                        list.get(i).setStrRightTxt(tmp.getData().getProfile());
                        break;
                    default:
                        break;
                }
            }

            mAdapter.notifyDataSetChanged();
        }else if(tag instanceof UserAvatarUploadResults){
            UserAvatarUploadResults tmp = (UserAvatarUploadResults)tag;
            ILFactory.getLoader().loadNetRoundImg(ivAvatar, tmp.getData(), BusinessUtils.getLoaderUserOptions());

            BusProvider.getBus().post("EBUS_USER_INFO_UPDATE");
        }
    }

    //##########################TakePhoto回调############################
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT result means the call is kept in invokeParam until the permission answer arrives;
        // every result is returned to the caller.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)){
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Replays the call stored in invokeParam once the user has answered the permission request.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only the first image is used, and its compressed path is uploaded without the loading
        // indicator.
        String strPath = result.getImages().get(0).getCompressPath();
        File f = new File(strPath);
        uploadUserAvatar(false,f);
    }



    /**
     * Failures and cancellations leave the current avatar unchanged.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {

    }
}
