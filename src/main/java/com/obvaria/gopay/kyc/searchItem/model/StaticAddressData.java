package com.obvaria.gopay.kyc.searchItem.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The fixed lists the KYC search screens offer: provinces with their cities, nationalities and
 * jobs. Each list comes as a SearchData whose items are split by the screen's header row.
 */
public final class StaticAddressData {

    /** Items shown above the header row (suggestions) and below it (the full list). */
    public static final class SearchData implements Parcelable {
        public final List<String> itemsBeforeHeader;
        public final List<String> itemsAfterHeader;

        public SearchData(List<String> itemsBeforeHeader, List<String> itemsAfterHeader) {
            this.itemsBeforeHeader = itemsBeforeHeader;
            this.itemsAfterHeader = itemsAfterHeader;
        }

        SearchData(Parcel parcel) {
            this(parcel.createStringArrayList(), parcel.createStringArrayList());
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeStringList(itemsBeforeHeader);
            parcel.writeStringList(itemsAfterHeader);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof SearchData && itemsBeforeHeader.equals(((SearchData) other).itemsBeforeHeader)
                    && itemsAfterHeader.equals(((SearchData) other).itemsAfterHeader);
        }

        @Override
        public int hashCode() {
            return itemsBeforeHeader.hashCode() * 31 + itemsAfterHeader.hashCode();
        }

        public static final Creator<SearchData> CREATOR = new Creator<SearchData>() {
            @Override
            public SearchData createFromParcel(Parcel parcel) {
                return new SearchData(parcel);
            }

            @Override
            public SearchData[] newArray(int size) {
                return new SearchData[size];
            }
        };
    }

    /** The cities of each province, keyed by the province name as provinces() lists it. */
    public static final class CityData {
        final Map<String, List<String>> cities = new LinkedHashMap<>();

        void put(String province, String... names) {
            cities.put(province, Arrays.asList(names));
        }

        /** An unknown province gives an empty list. */
        public SearchData citiesOf(String province) {
            List<String> names = cities.get(province);
            return new SearchData(Collections.<String>emptyList(), names != null ? names : Collections.<String>emptyList());
        }
    }

    public static final CityData cityData = new CityData();

    static {
        cityData.put("Aceh", "Banda Aceh", "Langsa", "Lhokseumawe", "Sabang", "Subulussalam");
        cityData.put("Sumatera Utara", "Medan", "Binjai", "Gunungsitoli", "Padang Sidempuan", "Pematangsiantar", "Sibolga", "Tanjungbalai", "Tebing Tinggi");
        cityData.put("Sumatera Barat", "Padang", "Bukittinggi", "Padang Panjang", "Pariaman", "Payakumbuh", "Sawahlunto", "Solok");
        cityData.put("Riau", "Pekanbaru", "Dumai");
        cityData.put("Kepulauan Riau", "Batam", "Tanjung Pinang");
        cityData.put("Jambi", "Jambi", "Sungai Penuh");
        cityData.put("Sumatera Selatan", "Palembang", "Lubuklinggau", "Pagar Alam", "Prabumulih");
        cityData.put("Kepulauan Bangka Belitung", "Pangkal Pinang");
        cityData.put("Bengkulu", "Bengkulu");
        cityData.put("Lampung", "Bandar Lampung", "Metro");
        cityData.put("DKI Jakarta", "Jakarta Barat", "Jakarta Pusat", "Jakarta Selatan", "Jakarta Timur", "Jakarta Utara", "Kepulauan Seribu");
        cityData.put("Jawa Barat", "Bandung", "Banjar", "Bekasi", "Bogor", "Cimahi", "Cirebon", "Depok", "Sukabumi", "Tasikmalaya");
        cityData.put("Banten", "Cilegon", "Serang", "Tangerang", "Tangerang Selatan");
        cityData.put("Jawa Tengah", "Semarang", "Magelang", "Pekalongan", "Salatiga", "Surakarta", "Tegal");
        cityData.put("DI Yogyakarta", "Yogyakarta");
        cityData.put("Jawa Timur", "Surabaya", "Batu", "Blitar", "Kediri", "Madiun", "Malang", "Mojokerto", "Pasuruan", "Probolinggo");
        cityData.put("Bali", "Denpasar");
        cityData.put("Nusa Tenggara Barat", "Mataram", "Bima");
        cityData.put("Nusa Tenggara Timur", "Kupang");
        cityData.put("Kalimantan Barat", "Pontianak", "Singkawang");
        cityData.put("Kalimantan Tengah", "Palangka Raya");
        cityData.put("Kalimantan Selatan", "Banjarmasin", "Banjarbaru");
        cityData.put("Kalimantan Timur", "Samarinda", "Balikpapan", "Bontang");
        cityData.put("Kalimantan Utara", "Tarakan");
        cityData.put("Sulawesi Utara", "Manado", "Bitung", "Kotamobagu", "Tomohon");
        cityData.put("Gorontalo", "Gorontalo");
        cityData.put("Sulawesi Tengah", "Palu");
        cityData.put("Sulawesi Barat", "Mamuju");
        cityData.put("Sulawesi Selatan", "Makassar", "Palopo", "Parepare");
        cityData.put("Sulawesi Tenggara", "Kendari", "Baubau");
        cityData.put("Maluku", "Ambon", "Tual");
        cityData.put("Maluku Utara", "Ternate", "Tidore Kepulauan");
        cityData.put("Papua Barat", "Manokwari", "Sorong");
        cityData.put("Papua", "Jayapura");
    }

    private StaticAddressData() {
    }

    public static SearchData provinces() {
        return new SearchData(Collections.<String>emptyList(), new ArrayList<>(cityData.cities.keySet()));
    }

    /** Indonesia is offered first, above the header. */
    public static SearchData nationalities() {
        return new SearchData(Collections.singletonList("Indonesia"), Arrays.asList("Australia", "China", "India",
                "Japan", "Malaysia", "Philippines", "Singapore", "South Korea", "Thailand", "United States", "Vietnam"));
    }

    public static SearchData jobs() {
        return new SearchData(Collections.<String>emptyList(), Arrays.asList("Private Employee", "Civil Servant",
                "Entrepreneur", "Student", "Housewife", "Professional", "Retired", "Others"));
    }

    /** The same jobs as jobs(), in Bahasa Indonesia. */
    public static SearchData jobAlternatives() {
        return new SearchData(Collections.<String>emptyList(), Arrays.asList("Karyawan Swasta", "Pegawai Negeri Sipil",
                "Wiraswasta", "Pelajar/Mahasiswa", "Ibu Rumah Tangga", "Profesional", "Pensiunan", "Lainnya"));
    }
}
