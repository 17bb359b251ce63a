package backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's data, read from data.json on the class path: the tables the real backend
 * would hold, with lookups by id and the range and paging rules its requests use.
 */
public class Data {

    public static class Area {
        public int id;
        public String name;
        public double lat, lng;
    }

    public static class Circle {
        public int id, areaId;
        public String name;
        public double lat, lng;
    }

    public static class Community {
        public int id, circleId;
        public String name, address;
        public double lat, lng;
    }

    public static class Brand {
        public long id;
        public String name, thumbUrl, logoUrl, des;
    }

    /** A row of the "更多" choices (specialties, orientations): id = the row sent by the app. */
    public static class Named {
        public int id;
        public String name;
    }

    public static class Store {
        public long id, brandId;
        public int communityId;
        public String title, address, tel, facilities, imageUrls;
        public double lat, lng;
        public List<Long> recommend = new ArrayList<>();
    }

    /** An apartment: rental in yuan/month, size in m², downPayment in 万, houseAge in years, floor -1 = underground. */
    public static class Apartment {
        public long id, storeId, brandId;
        public int communityId, rental, roomNum, hallNum, toiletNum, balconyNum, floor, totalFloor;
        public int decoration, rentType, orientationId, downPayment, houseAge;
        public double size;
        public String title, payType, description, facilities, imageUrls, surfaceUrl, vrUrl, shareUrl, tel,
                specialtyIds;
    }

    /** A deal record: totalPrice in 万, avgPrice in yuan/m². */
    public static class Deal {
        public long id;
        public int communityId, roomNum, hallNum, totalPrice, avgPrice, userId, brokerId;
        public double size;
        public String title, direction, dealDate, brokerName, headUrl;
    }

    public static class Message {
        public int messageType, brokerId;
        public long messageTime;
        public String messageContent, headUrl, avatarUrl, toheadUrl;
    }

    public static class MessageThread {
        public String msgId;
        public int brokerId, userId;
        public List<Message> messages = new ArrayList<>();
    }

    public List<Area> areas = new ArrayList<>();
    public List<Circle> circles = new ArrayList<>();
    public List<Community> communities = new ArrayList<>();
    public List<Brand> brands = new ArrayList<>();
    public List<Named> specialties = new ArrayList<>();
    public List<Named> orientations = new ArrayList<>();
    public List<Store> stores = new ArrayList<>();
    public List<Apartment> apartments = new ArrayList<>();
    public List<Deal> deals = new ArrayList<>();
    public List<MessageThread> threads = new ArrayList<>();

    public static Data load() {
        try (Reader in = new InputStreamReader(Data.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Data.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("data.json", e);
        }
    }

    public Area area(int id) {
        for (Area a : areas) if (a.id == id) return a;
        return null;
    }

    public Circle circle(int id) {
        for (Circle c : circles) if (c.id == id) return c;
        return null;
    }

    public Community community(int id) {
        for (Community c : communities) if (c.id == id) return c;
        return null;
    }

    public Brand brand(long id) {
        for (Brand b : brands) if (b.id == id) return b;
        return null;
    }

    public Store store(long id) {
        for (Store s : stores) if (s.id == id) return s;
        return null;
    }

    public Apartment apartment(long id) {
        for (Apartment a : apartments) if (a.id == id) return a;
        return null;
    }

    /** The apartments of a store. */
    public List<Apartment> apartmentsOf(Store store) {
        List<Apartment> list = new ArrayList<>();
        for (Apartment a : apartments) if (a.storeId == store.id) list.add(a);
        return list;
    }

    public Deal deal(long id) {
        for (Deal d : deals) if (d.id == id) return d;
        return null;
    }

    public MessageThread thread(String msgId) {
        for (MessageThread t : threads) if (t.msgId.equals(msgId)) return t;
        return null;
    }

    /**
     * Whether value lies in a "low,high" range (both ends included). Null, empty, "不限" and "-1" mean
     * no filter; a low of -1 has no lower end, a high of -1 or 1 (e.g. "8000,1") has no upper end.
     */
    public static boolean inRange(String range, double value) {
        if (range == null || range.isEmpty() || range.equals("不限") || range.equals("-1")) {
            return true;
        }
        String[] ends = range.split(",");
        double low = Double.parseDouble(ends[0].trim());
        double high = Double.parseDouble(ends[1].trim());
        return (low == -1 || value >= low) && (high == -1 || high == 1 || value <= high);
    }

    /** Rows of page `page` (from 1) of `rows` rows each; past the end: none. */
    public static <T> List<T> page(List<T> list, int page, int rows) {
        int from = Math.max(0, (page - 1) * rows);
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + rows)));
    }

    /** How many pages of `rows` rows the list fills (at least 1). */
    public static int pageCount(int size, int rows) {
        return Math.max(1, (size + rows - 1) / rows);
    }
}
