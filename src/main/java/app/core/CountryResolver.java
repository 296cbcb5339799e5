/*
 * Maps a device location to one of two Country values. It converts the location to an S2 cell id,
 * reduces that id to a coarser parent cell, and looks up the parent's decimal string in a fixed
 * list built once in the static initializer. A location outside every listed cell still resolves,
 * so the result is never null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.location.Location;

import com.obvaria.location.country.Country;

import java.util.Arrays;
import java.util.List;

public final class CountryResolver {
    public static final CountryResolver INSTANCE = new CountryResolver();
    private static final List<String> cellIds;

    static {
        String[] cellIdArray = {"3592249898356965376", "3592214713984876544", "3592185027170926592", "3592187226194182144", "3592187775949996032", "3592188325705809920", "3592188875461623808", "3592189425217437696", "3592189974973251584", "3592190524729065472", "3592191074484879360", "3592250448112779264", "3592199320822087680", "3592199870577901568", "3592200420333715456", "3592200970089529344", "3592201519845343232", "3592202069601157120", "3592202619356971008", "3592215263740690432", "3592250997868593152", "3592251547624407040", "3592252097380220928", "3592217462763945984", "3592252647136034816", "3592224059833712640", "3592198221310459904", "3592198771066273792", "3592193273508134912", "3592221860810457088", "3592222410566270976", "3592197121798832128", "3592203169112784896", "3592203718868598784", "3592204268624412672", "3592204818380226560", "3592205368136040448", "3592205917891854336", "3592206467647668224", "3592207017403482112", "3592207567159296000", "3592208116915109888", "3592208666670923776", "3592209216426737664", "3592209766182551552", "3592210315938365440", "3592210865694179328", "3592211415449993216", "3592211965205807104", "3592212514961620992", "3592213064717434880", "3592213614473248768", "3592248798845337600", "3592214164229062656"};
        Intrinsics.checkParameterIsNotNull(cellIdArray, "elements");
        Intrinsics.checkParameterIsNotNull(cellIdArray, "$this$asList");
        // Arrays.asList gives a fixed-size list view over the array, so the table cannot grow or
        // shrink through cellIds; contains scans it linearly with String.equals.
        List<String> list = Arrays.asList(cellIdArray);
        Intrinsics.checkExpressionValueIsNotNull(list, "ArraysUtilJVM.asList(this)");
        cellIds = list;
    }

    private CountryResolver() {
    }

    public static Country resolveCountry(Location location) {
        Intrinsics.checkParameterIsNotNull(location, "location");
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Latitude and longitude are converted to angles in degrees before the cell id is
        // computed.
        S2CellId cellId = S2CellId.fromLatLng(new LatLng2(Angle.fromDegrees(latitude), Angle.fromDegrees(longitude)));
        // truncate the cell id to its coarser parent cell before the lookup
        String parentId = String.valueOf(new S2CellId(cellId.id & ~0x3fffffffffL | 0x4000000000L).id);
        // parentId comes from clearing the low 38 bits of the cell id and setting bit 38, so all
        // ids that share the upper bits give the same string. A hit in the list gives Country.SG;
        // anything else, including a location far from the listed cells, gives Country.ID.
        return cellIds.contains(parentId) ? Country.SG : Country.ID;
    }
}
