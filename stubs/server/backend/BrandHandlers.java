package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The backend stand-in's brand requests: the brand list, paged, and a brand's apartments.
 */
public class BrandHandlers {

    /** index/brandList: page `page` (from 1) of `rows` brands; pageNumber = how many pages there are. */
    public static Object brandList(Map<String, String> params, Data data) {
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        int rows = Integer.parseInt(params.getOrDefault("rows", "10"));
        List<Map<String, Object>> brandList = new ArrayList<>();
        for (Data.Brand brand : Data.page(data.brands, page, rows)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("brandId", brand.id);
            row.put("brandName", brand.name);
            row.put("brandThumbUrl", brand.thumbUrl);
            brandList.add(row);
        }
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("pageNumber", Data.pageCount(data.brands.size(), rows));
        content.put("brandList", brandList);
        return content;
    }

    /** index/brandApartmentList: the apartments of brand `brandId`. */
    public static Object brandApartmentList(Map<String, String> params, Data data) {
        long brandId = Long.parseLong(params.get("brandId"));
        return apartmentList(data, a -> a.brandId == brandId);
    }

    /** The rows of an apartment list (picture, title, rent) for the apartments that pass. */
    static Map<String, Object> apartmentList(Data data, Predicate<Data.Apartment> which) {
        List<Map<String, Object>> apartmentList = new ArrayList<>();
        for (Data.Apartment apartment : data.apartments) {
            if (which.test(apartment)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("houseId", apartment.id);
                row.put("title", apartment.title);
                row.put("rental", apartment.rental);
                row.put("surFaceUrl", apartment.surfaceUrl);
                apartmentList.add(row);
            }
        }
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("apartmentList", apartmentList);
        return content;
    }
}
