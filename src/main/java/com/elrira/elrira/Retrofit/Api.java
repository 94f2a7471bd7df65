/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. Base_Url.getClient()
 * builds a Retrofit whose create(Api.class) implements these methods: it resolves each relative
 * path against BASE_URL, decodes the JSON body with Gson into the declared model type, and applies
 * 100-second connect and read timeouts. Every method is a POST and uses one of three encodings:
 * @Query values travel in the URL with an empty body, @FormUrlEncoded methods send @Field pairs as
 * a form body, and @Multipart methods send @Part sections that may carry files. The interface
 * holds no state, so each call that needs one passes the api_token itself, and nothing is sent
 * until the returned Call is executed or enqueued.
 */
package com.elrira.elrira.Retrofit;

import com.elrira.elrira.Model.response_common;
import com.elrira.elrira.ModelRetrofit.CompanyDetails;
import com.elrira.elrira.ModelRetrofit.List_of_Categories_name;
import com.elrira.elrira.ModelRetrofit.List_of_Video_Category_Name;
import com.elrira.elrira.ModelRetrofit.MyPostResponse;
import com.elrira.elrira.ModelRetrofit.ResponseLogin;
import com.elrira.elrira.ModelRetrofit.Response_Homepage_New;
import com.elrira.elrira.ModelRetrofit.Response_PaymntPlan;
import com.elrira.elrira.ModelRetrofit.Response_home;
import com.elrira.elrira.ModelRetrofit.Response_language_list;
import com.elrira.elrira.ModelRetrofit.Response_reffral_purchase_userlist;
import com.elrira.elrira.ModelRetrofit.Response_reffral_redeem_list;
import com.elrira.elrira.ModelRetrofit.Response_reffral_redeem_now;
import com.elrira.elrira.ModelRetrofit.Response_setting;
import com.elrira.elrira.ModelRetrofit.Response_sticker_list;
import com.elrira.elrira.ModelRetrofit.UserRegister;
import com.elrira.elrira.ModelRetrofit.VideoHomeModel;
import com.elrira.elrira.ModelRetrofit.reaponseSearch;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Only the annotation strings shape a request; Java method and parameter names are never sent, so
 * sendOTP's otp parameter goes out as sms_otp. Paths have no leading slash so they resolve under
 * BASE_URL's /api/ segment; a leading slash would replace that path. A Call runs at most once, so
 * retrying needs clone(). On a non-2xx status Retrofit leaves body() null and fills errorBody()
 * instead.
 */
public interface Api {

    /**
     * Retrofit percent-encodes query values and drops any whose argument is null. For example,
     * getCategoriesNameList("t", "a b") posts an empty body to
     * festival_category/festival_image_category_list?api_token=t&search=a%20b, while a null search
     * yields only ?api_token=t.
     */
    @POST("festival_category/festival_image_category_list")
    Call<List_of_Categories_name> getCategoriesNameList(@Query("api_token") String api_token,
                                                        @Query("search") String search);

    /**
     * Hits the same path and sends the same three parameters as getFestivalSubCategory below, but
     * Gson decodes the reply into List_of_Categories_name instead of Response_home. Gson fills
     * only the fields each model declares and ignores any other JSON keys.
     */
    @POST("festival_category/festival_subimages_list")
    Call<List_of_Categories_name> getFestivalSubCetegory(@Query("api_token") String api_token,
                                                         @Query("festival_image_category_id") String festival_image_category_id,
                                                         @Query("search") String search);


    /**
     * Query parameters appear in the URL in declared order: token, category id, language, then
     * subcategory id. A null subcategory simply drops that key.
     */
    @POST("festival_category/festival_images_list")
    Call<List_of_Categories_name> getCategoriesImageList(@Query("api_token") String api_token,
                                                         @Query("festival_image_category_id") String festival_image_category_id,
                                                         @Query("language") String language,
                                                         @Query("festival_image_subcategory_id") String festival_image_subcategory_id);


    /**
     * Takes the token alone and no search term, unlike the image category lists, which also accept
     * one.
     */
    @POST("video_category/video_category_list")
    Call<VideoHomeModel> getVideoCategoriesNameList(@Query("api_token") String api_token);

    /**
     * Returns videos for one category in one language, decoded into the same list type that
     * festivalVideoList and the other per-category video lists use.
     */
    @POST("video_category/category_video_list")
    Call<List_of_Video_Category_Name> getCatVideoList(@Query("api_token") String api_token,
                                                      @Query("video_category_id") String video_category_id,
                                                      @Query("language") String language);

    /**
     * Same shape as the festival image list, but its keys carry the festival_video_ prefix. A
     * festival_image id passed here still goes out under the video key name.
     */
    @POST("festival_category/festival_video_list")
    Call<List_of_Video_Category_Name> festivalVideoList(@Query("api_token") String api_token,
                                                        @Query("festival_video_category_id") String festival_video_category_id,
                                                        @Query("language") String language,
                                                        @Query("festival_video_subcategory_id") String festival_video_subcategory_id);


    /**
     * Takes no parameters and no token, so it can run before login.
     */
    @POST("how_to_use")
    Call<List_of_Categories_name> getTutorialList();

    /**
     * Its reply is decoded into VideoHomeModel rather than the List_of_Categories_name used by the
     * festival category list, so callers read the result through a different model.
     */
    @POST("general_category/general_image_category_list")
    Call<VideoHomeModel> general_image_category_list(@Query("api_token") String apiToken,
                                                     @Query("search") String search);


    /**
     * Shares its path with generalVideoList but adds the subcategory key. With a null subcategory
     * the request matches that method except for key order: ("t","5",null,"en") produces
     * general_video_list?api_token=t&general_video_category_id=5&language=en.
     */
    @POST("general_category/general_video_list")
    Call<List_of_Video_Category_Name> getGeneratlsingleListVideo(@Query("api_token") String api_token,
                                                                 @Query("general_video_category_id") String general_video_category_id,
                                                                 @Query("general_video_subcategory_id") String general_video_subcategory_id,
                                                                 @Query("language") String language);


    /**
     * Business image and video category lists use separate paths but take the same token and
     * search pair.
     */
    @POST("business_category/business_image_category_list")
    Call<VideoHomeModel> getBusinessCategoriesList(@Query("api_token") String api_token,
                                                   @Query("search") String search);

    @POST("business_category/business_video_category_list")
    Call<VideoHomeModel> getBusinessCategoriesVideoList(@Query("api_token") String api_token,
                                                        @Query("search") String search);


    /**
     * Another business listing decoded into VideoHomeModel. The search value is optional, because
     * a null one drops out of the query.
     */
    @POST("business_category/business_list2")
    Call<VideoHomeModel> getaddBusinessList_search(@Query("api_token") String api_token,
                                                   @Query("search") String search);


    @FormUrlEncoded
    @POST("homepage/new_homepage")
    Call<Response_Homepage_New> getHomePageData(@Field("api_token") String api_token);


    // "name" is sent twice as a query parameter
    @POST("search/search_module")
    Call<reaponseSearch> LoadSearchName(@Query("name") String name,
                                        @Query("name") String name2,
                                        @Query("type") String type);


    //1.Festival category
    @POST("festival_category/festival_subimages_list")
    Call<Response_home> getFestivalSubCategory(@Query("api_token") String api_token,
                                               @Query("festival_image_category_id") String festival_image_category_id,
                                               @Query("search") String search);


    //2.Political Category
    @POST("political_category/political_subcategory_image")
    Call<Response_home> getPoliticalSubCategory(@Query("api_token") String api_token,
                                                @Query("political_image_category_id") String political_image_category_id,
                                                @Query("search") String search);

    //3.bussiness Category
    @POST("business_category/business_subcategory_list")
    Call<Response_home> getBusinessSubCategory(@Query("api_token") String api_token,
                                               @Query("business_image_main_category_id") String business_image_main_category_id,
                                               @Query("search") String search);


    /**
     * Sends the same path and parameters as getBusinessSubCategory, with the same reply type, so
     * the two produce identical requests.
     */
    @POST("business_category/business_subcategory_list")
    Call<Response_home> getBusinessSubCategoryMyPost(@Query("api_token") String api_token,
                                                     @Query("business_image_main_category_id") String business_image_main_category_id,
                                                     @Query("search") String search);


    //4.General Category
    @POST("general_category/general_subcategory_list")
    Call<Response_home> getGeneralSubCategory(@Query("api_token") String api_token,
                                              @Query("general_image_main_category_id") String general_image_main_category_id,
                                              @Query("search") String search);


    //5.Greeting Category
    @POST("greeting_category/greeting_subcategory_list")
    Call<Response_home> getGreetingSubCategory(@Query("api_token") String api_token,
                                               @Query("greeting_image_main_category_id") String greeting_image_main_category_id,
                                               @Query("search") String search);


    /**
     * Lists greeting categories; the image lists below take a greeting_id.
     */
    @POST("greeting_category/greeting_category_list")
    Call<VideoHomeModel> getGreetingCategoriesList(@Query("api_token") String api_token,
                                                   @Query("search") String search);


    //search part video api
    @POST("festival_category/festival_subvideo_list")
    Call<Response_home> festivaslSubVideoCatList(@Query("api_token") String api_token,
                                                 @Query("search") String search,
                                                 @Query("festival_video_category_id") String festival_video_category_id);

    /**
     * Lists festival video categories, while festivaslSubVideoCatList above takes one
     * festival_video_category_id to list its subcategories. In both, search comes before the id in
     * the URL.
     */
    @POST("festival_category/festival_video_category_list")
    Call<VideoHomeModel> festivaslVideoCatList(@Query("api_token") String api_token,
                                               @Query("search") String search);

    /**
     * The business video key is business_video_main_category_id, unlike the
     * business_video_category_id key used by businessVideoList.
     */
    @POST("business_category/business_subvideo_list")
    Call<Response_home> businessSubVideoCatList(@Query("api_token") String api_token,
                                                @Query("search") String search,
                                                @Query("business_video_main_category_id") String business_video_main_category_id);

    /**
     * Mirrors businessSubVideoCatList for general videos and is decoded into the same
     * Response_home type.
     */
    @POST("general_category/general_subvideo_list")
    Call<Response_home> generalSubVideoCatList(@Query("api_token") String api_token,
                                               @Query("search") String search,
                                               @Query("general_video_main_category_id") String general_video_main_category_id);


    /**
     * Query order here is category, subcategory, then language, which differs from the festival
     * video list. Either order reaches the server as named keys.
     */
    @POST("business_category/business_video_list")
    Call<List_of_Video_Category_Name> businessVideoList(@Query("api_token") String api_token,
                                                        @Query("business_video_category_id") String business_video_category_id,
                                                        @Query("business_video_subcategory_id") String business_video_subcategory_id,
                                                        @Query("language") String language);


    /**
     * Political subcategory videos use the political_video_category_id key, and search comes
     * before the id.
     */
    @POST("political_category/political_subcategory_video")
    Call<Response_home> politicalSubVideoCatList(@Query("api_token") String api_token,
                                                 @Query("search") String search,
                                                 @Query("political_video_category_id") String political_video_category_id);

    /**
     * Omits the subcategory key that getGeneratlsingleListVideo sends to this same path.
     */
    @POST("general_category/general_video_list")
    Call<List_of_Video_Category_Name> generalVideoList(@Query("api_token") String api_token,
                                                       @Query("general_video_category_id") String general_video_category_id,
                                                       @Query("language") String language);

    /**
     * The contact-us reply is decoded into Response_PaymntPlan, the same model getplan returns, so
     * both screens read one type.
     */
    @FormUrlEncoded
    @POST("setting/contactus")
    Call<Response_PaymntPlan> getcontactus(@Field("api_token") String api_token);

    /**
     * Takes no token or parameters. caption_list below takes a caption_id and a language.
     */
    @POST("caption_category_list")
    Call<VideoHomeModel> getCaption();

    /**
     * Both values are form fields, so plan_type travels in the body alongside the token. A null
     * plan_type is omitted from the body.
     */
    @FormUrlEncoded
    @POST("plan/plan_list")
    Call<Response_PaymntPlan> getplan(@Field("api_token") String api_token,
                                      @Field("plan_type") String plan_type);

    /**
     * Takes no api_token, only the caption id and the language as query values.
     */
    @POST("caption_list")
    Call<VideoHomeModel> getCaptionList(@Query("caption_id") String id,
                                        @Query("language") String language);

    /**
     * Every field is sent as a string, so the caller formats the amount and encodes payment_data
     * before the call. A null argument omits its key, so a null company id produces a body without
     * company_id.
     */
    @FormUrlEncoded
    @POST("user/purchase")
    Call<response_common> purchase(@Field("api_token") String api_token,
                                   @Field("plan_id") String plan_id,
                                   @Field("amount") String total,
                                   @Field("status") String status,
                                   @Field("payment_data") String payment_data,
                                   @Field("company_id") String compony_id);

    /**
     * Overloads the multipart updateProfile below. Java picks this one when given Strings and the
     * other when given RequestBody values, and both post to user/profile.
     */
    @FormUrlEncoded
    @POST("user/profile")
    Call<UserRegister> updateProfile(@Field("api_token") String api_token,
                                     @Field("default_company_id") String default_company_id);

    @Multipart
    @POST("user/profile")
    Call<UserRegister> updateProfile(@Part("api_token") RequestBody api_token,
                                          @Part("name") RequestBody name,
                                          @Part("email") RequestBody email,
                                          @Part MultipartBody.Part image,
                                           @Part("city") RequestBody city);


    /**
     * Updates name and email through the form encoding, with no file section.
     */
    @FormUrlEncoded
    @POST("user/profile")
    Call<UserRegister> updateProfilewithoutlogo(@Field("api_token") String api_token,
                                                @Field("name") String name,
                                                @Field("email") String email);


    /**
     * singlelanguage below posts to the same path and adds an id field; this variant sends only
     * the token.
     */
    @FormUrlEncoded
    @POST("user/language_list")
    Call<Response_language_list> language_list(@Field("api_token") String api_token);


    @FormUrlEncoded
    @POST("user/language_list")
    Call<Response_language_list> singlelanguage(@Field("api_token") String api_token,
                                                @Field("id") String id);


    /**
     * Sends the token in a form body to fetch homepage categories, decoded into Response_home.
     */
    @FormUrlEncoded
    @POST("homepage/homepage_category_list")
    Call<Response_home> homepage_category_list(@Field("api_token") String api_token);


    /**
     * Sends the token as a query value, unlike getHomePageData, which sends it as a form field.
     */
    @POST("slider/slider_list")
    Call<VideoHomeModel> bannerImageList(@Query("api_token") String api_token);


    /**
     * Takes no token. The body is empty and the reply is decoded into VideoHomeModel.
     */
    @POST("slider/adsbanner")
    Call<VideoHomeModel> getAdsbanner();

    /**
     * Takes no parameters. The settings reply has its own Response_setting model.
     */
    @POST("setting/settings")
    Call<Response_setting> getsettings();

    /**
     * Filters the multiple-logo list by political_category_id. A null id drops the key and sends
     * only the token.
     */
    @POST("multiple_logo/multiple_logo")
    Call<VideoHomeModel> getparty_logolist(@Query("api_token") String api_token,
                                           @Query("political_category_id") String political_category_id);

    /**
     * The sticker, effects, graphic and background lists all take no parameters and share the
     * Response_sticker_list model.
     */
    @POST("sticker/sticker_category_list")
    Call<Response_sticker_list> sticker_category_list();

    @POST("effects/effects_images_list")
    Call<Response_sticker_list> effects_images_list();

    /**
     * Same token-and-search shape as the other image category lists, here for political
     * categories.
     */
    @POST("political_category/political_image_category_list")
    Call<VideoHomeModel> political_category(@Query("api_token") String api_token,
                                            @Query("search") String search);


    @POST("graphic/graphic_category_list")
    Call<Response_sticker_list> graphic_category_list();

    /**
     * Background categories reuse the sticker list model, like the effects and graphic lists
     * above.
     */
    @POST("background/background_category_list")
    Call<Response_sticker_list> ImageBG_category_list();


    /**
     * Four unnamed image parts follow the text parts, and the body keeps parameter order. Each
     * image's form name comes from how its MultipartBody.Part was built. Any image or field passed
     * as null is skipped, so a request can carry any subset of the four files.
     */
    @Multipart
    @POST("festival_category/political_detail_add")
    Call<CompanyDetails> political_detail_add(@Part("api_token") RequestBody api_token,
                                              @Part("user_type") RequestBody user_type,
                                              @Part("company_id") RequestBody company_id,
                                              @Part("category_id") RequestBody category_id,
                                              @Part("name") RequestBody name,
                                              @Part("designation") RequestBody designation,
                                              @Part("contact") RequestBody contact,
                                              @Part("contact2") RequestBody contact2,
                                              @Part("facebook_id") RequestBody facebook_id,
                                              @Part("twitter_id") RequestBody twitter_id,
                                              @Part("instagram_id") RequestBody instagram_id,
                                              @Part("linkdin_id") RequestBody linkdin_id,
                                              @Part("youtube_id") RequestBody youtube_id,
                                              @Part MultipartBody.Part image,
                                              @Part MultipartBody.Part image2,
                                              @Part MultipartBody.Part image3,
                                              @Part MultipartBody.Part image4);


    /**
     * Three methods post to political/political_list: this one with the token only,
     * political_list_allcate with a search value, and getpolitical_list with a name value.
     */
    @POST("political/political_list")
    Call<VideoHomeModel> political_list(@Query("api_token") String api_token);

    @POST("political/political_list")
    Call<VideoHomeModel> political_list_allcate(@Query("api_token") String api_token,
                                                @Query("search") String search);

    /**
     * This path has no category prefix and filters by political_party plus an optional search.
     */
    @POST("political_subcategory_images_list")
    Call<VideoHomeModel> political_subcategory(@Query("api_token") String api_token,
                                               @Query("political_party") String political_party,
                                               @Query("search") String search);


    /**
     * The business, general and political image lists share one shape: token, category id,
     * language, subcategory id. Only the key prefixes differ.
     */
    @POST("business_category/business_images_list")
    Call<VideoHomeModel> getBusinessList(@Query("api_token") String api_token,
                                         @Query("business_image_category_id") String business_image_category_id,
                                         @Query("language") String language,
                                         @Query("business_image_subcategory_id") String business_image_subcategory_id);

    @POST("general_category/general_images_list")
    Call<VideoHomeModel> getGeneralList(@Query("api_token") String api_token,
                                        @Query("general_image_category_id") String general_image_category_id,
                                        @Query("language") String language,
                                        @Query("general_image_subcategory_id") String general_image_subcategory_id);

    @POST("political_category/political_images_list")
    Call<VideoHomeModel> getPoliticalList(@Query("api_token") String api_token,
                                          @Query("political_image_category_id") String political_image_category_id,
                                          @Query("language") String language,
                                          @Query("political_image_subcategory_id") String political_image_subcategory_id);

    /**
     * The first greeting image list has no subcategory key; getGreetingImageList2 below uses a _v2
     * path and adds greeting_image_subcategory_id.
     */
    @POST("greeting_category/greeting_images_list")
    Call<VideoHomeModel> getGreetingImageList(@Query("api_token") String api_token,
                                              @Query("greeting_id") String greeting_id,
                                              @Query("language") String language);

    @POST("greeting_category/greeting_images_list_v2")
    Call<VideoHomeModel> getGreetingImageList2(@Query("api_token") String api_token,
                                               @Query("greeting_id") String greeting_id,
                                               @Query("language") String language,
                                               @Query("greeting_image_subcategory_id") String greeting_image_subcategory_id);


    /**
     * Lists general video categories with an optional search, decoded into VideoHomeModel.
     */
    @POST("general_category/general_video_category_list")
    Call<VideoHomeModel> getGeneralVideoList(@Query("api_token") String api_token,
                                             @Query("search") String search);

    /**
     * Political video categories, with the same token-and-search shape.
     */
    @POST("political_category/political_video_category_list")
    Call<VideoHomeModel> political_category_video(@Query("api_token") String api_token,
                                                  @Query("search") String search);


    /**
     * Although this is a POST, every value, including the free-text description, is sent in the
     * query string and percent-encoded, so the body stays empty. The reply is decoded into
     * UserRegister.
     */
    @POST("user/feedback")
    Call<UserRegister> feedback(@Query("api_token") String api_token,
                                @Query("name") String name,
                                @Query("contact") String contact,
                                @Query("description") String description);

    /**
     * Fetches the user's posts with only the token, into the MyPostResponse model.
     */
    @POST("my_post")
    Call<MyPostResponse> getMyPostData(@Query("api_token") String api_token);


    /**
     * Same four-key shape as the festival video list, with political_ prefixes.
     */
    @POST("political_category/political_video_list")
    Call<List_of_Video_Category_Name> political_videolist(@Query("api_token") String api_token,
                                                          @Query("political_video_category_id") String political_video_category_id,
                                                          @Query("language") String language,
                                                          @Query("political_video_subcategory_id") String political_video_subcategory_id);


    /**
     * Takes no api_token. Registration sends name, contact, referral code and state as form
     * fields, and a null referral_code leaves that key out.
     */
    @FormUrlEncoded
    @POST("user/register")
    Call<ResponseLogin> Signup(@Field("name") String name,
                               @Field("contact") String contact,
                               @Field("referral_code") String referral_code,
                               @Field("state") String state);


    @POST("political/political_list")
    Call<VideoHomeModel> getpolitical_list(@Query("api_token") String api_token,
                                           @Query("name") String name);


    /**
     * Four methods post form fields to user/profile and decode ResponseLogin. This one adds
     * user_languages to the token.
     */
    @FormUrlEncoded
    @POST("user/profile")
    Call<ResponseLogin> user_languages(@Field("api_token") String api_token,
                                       @Field("user_languages") String user_languages);

    /**
     * Sends exactly the same request as getBusinessDetails below, with one token field, and both
     * decode ResponseLogin.
     */
    @FormUrlEncoded
    @POST("user/profile")
    Call<ResponseLogin> getProfileDetails(@Field("api_token") String api_token);

    @FormUrlEncoded
    @POST("user/profile")
    Call<ResponseLogin> getBusinessDetails(@Field("api_token") String api_token);

    /**
     * The password login sends email and password in the form body rather than the URL.
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<ResponseLogin> signIn(@Field("email") String email,
                               @Field("password") String password);

    /**
     * getsignup posts to the same login_sms path and adds a name field to the contact.
     */
    @FormUrlEncoded
    @POST("user/login_sms")
    Call<ResponseLogin> login(@Field("contact") String contact);


    @FormUrlEncoded
    @POST("user/login_sms")
    Call<ResponseLogin> getsignup(@Field("contact") String contact,
                                  @Field("name") String name);


    /**
     * The Java parameter otp goes out under the form key sms_otp.
     */
    @FormUrlEncoded
    @POST("user/check_otp")
    Call<ResponseLogin> sendOTP(@Field("contact") String contact,
                                @Field("sms_otp") String otp);

    /**
     * Unlike the other login calls, contact goes in the query string with an empty body.
     */
    @POST("user/forget_password")
    Call<ResponseLogin> forgetPassword(@Query("contact") String contact);


    /**
     * The reset code goes out under the key reset_otp, separate from sms_otp in sendOTP.
     */
    @FormUrlEncoded
    @POST("user/reset_password")
    Call<ResponseLogin> resetPassword(@Field("contact") String contact,
                                      @Field("reset_otp") String reset_otp,
                                      @Field("password") String password);

    /**
     * addBusinessDetails, updateBusinessDetails and company_detail_add all post to
     * festival_category/company_detail_add. This one has no company_id part; updateBusinessDetails
     * sends one between contact and website.
     */
    @Multipart
    @POST("festival_category/company_detail_add")
    Call<CompanyDetails> addBusinessDetails(@Part("api_token") RequestBody api_token,
                                            @Part("name") RequestBody name,
                                            @Part("email") RequestBody email,
                                            @Part MultipartBody.Part logo,
                                            @Part("address") RequestBody address,
                                            @Part("contact") RequestBody contact,
                                            @Part("website") RequestBody website);


    @Multipart
    @POST("festival_category/company_detail_add")
    Call<CompanyDetails> updateBusinessDetails(@Part("api_token") RequestBody api_token,
                                               @Part("name") RequestBody name,
                                               @Part("email") RequestBody email,
                                               @Part MultipartBody.Part logo,
                                               @Part("address") RequestBody address,
                                               @Part("contact") RequestBody contact,
                                               @Part("company_id") RequestBody company_id,
                                               @Part("website") RequestBody website);


    /**
     * Takes no token or parameters, and the reply is decoded into UserRegister.
     */
    @POST("user/business_list")
    Call<UserRegister> businessList();

    /**
     * Deactivates the account named by the query token, decoding the reply into VideoHomeModel.
     */
    @POST("user/user_deactive")
    Call<VideoHomeModel> user_delete(@Query("api_token") String api_token);


    /**
     * The referral purchase list and the referral user list below share the
     * Response_reffral_purchase_userlist model and differ only in path.
     */
    @FormUrlEncoded
    @POST("user/reffral_purchase_userlist")
    Call<Response_reffral_purchase_userlist> getreffral_purchase_userlist(@Field("api_token") String api_token);

    @FormUrlEncoded
    @POST("user/reffral_userlist")
    Call<Response_reffral_purchase_userlist> getreffral_userlist(@Field("api_token") String api_token);

    /**
     * The redeem list and redeem-now calls each take only the token as a form field, with separate
     * reply models.
     */
    @FormUrlEncoded
    @POST("user/redeem_list")
    Call<Response_reffral_redeem_list> getreffral_redeem_list(@Field("api_token") String api_token);

    @FormUrlEncoded
    @POST("user/redeem_now")
    Call<Response_reffral_redeem_now> getreffral_redeem_now(@Field("api_token") String api_token);


    /**
     * Takes no parameters; the offer popup reply is decoded into VideoHomeModel.
     */
    @POST("offerpopup/showofferpopup")
    Call<VideoHomeModel> offerpopup();


    /**
     * The fullest company form, with fifteen text parts followed by two unnamed logo parts, sent
     * in declared order. Null parts are skipped, so a call can send only the fields that were
     * filled in.
     */
    @Multipart
    @POST("festival_category/company_detail_add")
    Call<CompanyDetails> company_detail_add(@Part("api_token") RequestBody api_token,
                                            @Part("user_type") RequestBody user_type,
                                            @Part("company_id") RequestBody company_id,
                                            @Part("category_id") RequestBody category_id,
                                            @Part("name") RequestBody name,
                                            @Part("email") RequestBody email,
                                            @Part("address") RequestBody address,
                                            @Part("contact") RequestBody contact,
                                            @Part("contact2") RequestBody contact2,
                                            @Part("website") RequestBody website,
                                            @Part("facebook_id") RequestBody facebook_id,
                                            @Part("twitter_id") RequestBody twitter_id,
                                            @Part("instagram_id") RequestBody instagram_id,
                                            @Part("linkdin_id") RequestBody linkdin_id,
                                            @Part("youtube_id") RequestBody youtube_id,
                                            @Part MultipartBody.Part logo,
                                            @Part MultipartBody.Part logo2);


}
