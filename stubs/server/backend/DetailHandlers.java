package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The backend stand-in's answers for the store and apartment screens: store detail, the store's
 * apartments, apartment detail, verification codes and bookings (codes and bookings are kept in
 * memory while the server runs).
 */
public class DetailHandlers {

    /** The last code sent to each phone. */
    private static final Map<String, String> codes = new HashMap<>();
    /** Bookings made: houseId and mobile of each. */
    private static final List<Map<String, String>> bookings = new ArrayList<>();
    private static final Random random = new Random();

    /** index/storeDetail (storeId): the store, its community's district and its recommended layouts. */
    public static Object storeDetail(Map<String, String> params, Data data) throws Fail {
        Data.Store store = data.store(Long.parseLong(params.get("storeId")));
        if (store == null) {
            throw new Fail(404, "门店不存在");
        }
        Data.Community community = data.community(store.communityId);
        List<Map<String, Object>> recommend = new ArrayList<>();
        for (long id : store.recommend) {
            Data.Apartment a = data.apartment(id);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("houseId", a.id);
            row.put("title", a.title);
            row.put("surFaceUrl", a.surfaceUrl);
            row.put("rental", String.valueOf(a.rental));
            recommend.add(row);
        }
        // Rent from, layouts and size range are those of the store's apartments.
        int minRent = Integer.MAX_VALUE;
        double minSize = Double.MAX_VALUE, maxSize = 0;
        List<Data.Apartment> apartments = data.apartmentsOf(store);
        for (Data.Apartment a : apartments) {
            minRent = Math.min(minRent, a.rental);
            minSize = Math.min(minSize, a.size);
            maxSize = Math.max(maxSize, a.size);
        }
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("title", store.title);
        content.put("areaName", areaOf(data, community).name);
        content.put("houseName", community.name);
        content.put("rental", String.valueOf(minRent));
        content.put("houseTypeAmount", apartments.size());
        content.put("berryGG", (int) Math.floor(minSize) + "-" + (int) Math.ceil(maxSize));
        content.put("address", store.address);
        content.put("facilitys", store.facilities);
        content.put("imageUrls", store.imageUrls);
        content.put("latitude", store.lat);
        content.put("longitude", store.lng);
        content.put("recommendList", recommend);
        return content;
    }

    /** index/storeApartmentList (storeId): the store's apartments. */
    public static Object storeApartmentList(Map<String, String> params, Data data) {
        long storeId = Long.parseLong(params.get("storeId"));
        return BrandHandlers.apartmentList(data, a -> a.storeId == storeId);
    }

    /** index/apartmentDetail (houseId): every field of the apartment, its place, store and brand. */
    public static Object apartmentDetail(Map<String, String> params, Data data) throws Fail {
        Data.Apartment a = data.apartment(Long.parseLong(params.get("houseId")));
        if (a == null) {
            throw new Fail(404, "房源不存在");
        }
        Data.Community community = data.community(a.communityId);
        Data.Store store = data.store(a.storeId);
        Data.Brand brand = data.brand(a.brandId);
        int apartmentNum = data.apartmentsOf(store).size();
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("houseId", a.id);
        content.put("storeId", a.storeId);
        content.put("shopId", a.storeId);
        content.put("interId", a.brandId);
        content.put("logoImage", brand.logoUrl);
        content.put("realName", store.title);
        content.put("apartmentNum", apartmentNum);
        content.put("apartmentTypeNum", apartmentNum);
        content.put("title", a.title);
        content.put("payType", a.payType);
        content.put("rental", String.valueOf(a.rental));
        content.put("rentType", a.rentType);
        content.put("roomNum", a.roomNum);
        content.put("hallNum", a.hallNum);
        content.put("toiletNum", a.toiletNum);
        content.put("balconyNum", a.balconyNum);
        content.put("berryGG", size(a.size));
        content.put("floorNum", String.valueOf(a.floor));
        content.put("floorSum", String.valueOf(a.totalFloor));
        content.put("decoration", a.decoration);
        content.put("houseResourceDesc", a.description);
        content.put("facilities", a.facilities);
        content.put("imageUrls", a.imageUrls);
        content.put("vrUrl", a.vrUrl);
        content.put("shareUrl", a.shareUrl);
        content.put("tel", a.tel);
        content.put("areaName", areaOf(data, community).name);
        content.put("businessName", data.circle(community.circleId).name);
        content.put("areaListName", community.name);
        content.put("areaListId", community.id);
        content.put("address", community.address);
        content.put("atitude", community.lat);
        content.put("longitude", community.lng);
        return content;
    }

    /** common/getCode (mobile): a new 6-digit code for the phone; it goes to the phone (see codeSentTo), not into the answer. */
    public static Object getCode(Map<String, String> params, Data data) throws Fail {
        String mobile = params.get("mobile");
        if (mobile == null || mobile.isEmpty()) {
            throw new Fail(400, "手机号码不能为空");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (codes) {
            codes.put(mobile, code);
        }
        return new Handler.Said("验证码已发送");
    }

    /** The stand-in's SMS: the last code sent to the phone, or null. */
    public static String codeSentTo(String mobile) {
        synchronized (codes) {
            return codes.get(mobile);
        }
    }

    /** index/yuyue (houseId, mobile, code if not logged in): books a viewing. */
    public static Object yuyue(Map<String, String> params, Data data) throws Fail {
        String mobile = params.get("mobile");
        if (mobile == null || mobile.isEmpty()) {
            throw new Fail(400, "手机号码不能为空");
        }
        if (data.apartment(Long.parseLong(params.get("houseId"))) == null) {
            throw new Fail(404, "房源不存在");
        }
        String code = params.get("code");
        if (code != null) {
            synchronized (codes) {
                if (!code.equals(codes.get(mobile))) {
                    throw new Fail(400, "验证码错误");
                }
            }
        }
        Map<String, String> booking = new LinkedHashMap<>();
        booking.put("houseId", params.get("houseId"));
        booking.put("mobile", mobile);
        synchronized (bookings) {
            bookings.add(booking);
        }
        return new Handler.Said("预约成功");
    }

    private static Data.Area areaOf(Data data, Data.Community community) {
        return data.area(data.circle(community.circleId).areaId);
    }

    /** 48.0 -> "48", 48.5 -> "48.5". */
    static String size(double size) {
        return size == Math.rint(size) ? String.valueOf((long) size) : String.valueOf(size);
    }
}
