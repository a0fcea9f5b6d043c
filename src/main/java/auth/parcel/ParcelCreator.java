/*
 * Rebuilds objects from a Parcel, with the int given to the constructor choosing the branch in
 * both createFromParcel and newArray. Most branches read a field-tagged block: they take a bound
 * from b_2.u0, then loop while the read position is below it, reading one int header per field,
 * keying on its low 16 bits and storing the value in a local. After the loop, b_2.P is called with
 * the bound and the object is built from the locals. Other branches read raw values in a fixed
 * order or hand the Parcel to the target class's own constructor, and any type outside 0 to 28
 * falls to the IdentifierRecord branch.
 */
package auth.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.b_2;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.internal.firebase_auth_api.zzajb;

import java.util.ArrayList;

import entries.AccountEntry;
import entries.ItemList;
import entries.NumberedEntry;
import errors.TransportException;
import items.ListItem;
import items.ParcelHolder;
import items.ParcelItem;
import items.TimedItem;
import parcels.ParcelEntry;
import app.parcel.BinaryStringRecord;
import app.parcel.ByteArrayStringArray;
import app.parcel.ConfigRecord;
import app.parcel.ExtraRecord;
import app.parcel.FiveByteArrays;
import records.IdentifierRecord;
import app.parcel.IntStringIntRecord;
import app.parcel.ItemRecord;
import app.parcel.LinkRecord;
import app.parcel.ModeRecord;
import app.parcel.OptionRecord;
import app.parcel.QuadRecord;
import app.parcel.RegionRecord;
import records.ServiceDetails;
import app.parcel.ServiceRecord;
import app.parcel.StringBooleanRecord;
import app.parcel.StringPair;
import app.parcel.StringTriple;
import app.parcel.TenFieldRecord;
import records.TypeException;
import records.TypeParser;
import tokens.FirstToken;
import tokens.FourthToken;
import tokens.LongPair;
import tokens.SecondToken;
import tokens.ThirdToken;
import util.StringUtil;

public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Selects the branch; values 0 to 28 each have their own case, and any other value, negative
     * ones included, gets the IdentifierRecord branch in both methods.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The type is final and set at construction, so one instance always takes the same branch;
        // each CREATOR holds its own instance, as FacebookCredential does with 3.
        switch (this.type) {
            case 0: {
                // Every header in the block goes to b_2.n0 and nothing is kept, so an EmptyRecord
                // comes back whatever the block holds.
                int end = b_2.u0(parcel);
                while (parcel.dataPosition() < end) {
                    b_2.n0(parcel.readInt(), parcel);
                }
                // Once the loop exits, b_2.P receives the same bound, and only then is the object
                // built from the locals; every field-tagged branch keeps this order.
                b_2.P(end, parcel);
                return new EmptyRecord();
            }

            case 1: {
                int end = b_2.u0(parcel);
                String providerId = null;
                String idToken = null;
                String accessToken = null;
                zzajb webSignInCredential = null;
                String signInToken = null;
                String rawNonce = null;
                String tenantId = null;
                // Fields may come in any order: each header picks its slot, a field that appears
                // twice keeps its last value, and a missing field leaves its local at null.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits as the field number, so a header of
                    // 0x00200004 selects case 4, while the full header still goes to the reader.
                    switch ((char) header) {
                        case 1:
                            providerId = b_2.G(header, parcel);
                            break;
                        case 2:
                            idToken = b_2.G(header, parcel);
                            break;
                        case 3:
                            accessToken = b_2.G(header, parcel);
                            break;
                        case 4:
                            // The web sign-in object is rebuilt through zzajb.CREATOR and cast;
                            // this matches the writeParcelableField call for field 4 in
                            // OAuthProviderCredential.
                            webSignInCredential = (zzajb) b_2.F(parcel, header, zzajb.CREATOR);
                            break;
                        case 5:
                            signInToken = b_2.G(header, parcel);
                            break;
                        case 6:
                            rawNonce = b_2.G(header, parcel);
                            break;
                        case 7:
                            tenantId = b_2.G(header, parcel);
                            break;
                        // Unknown field numbers go to b_2.n0 with their header; every branch must
                        // move the read position forward, or the loop would never reach the bound.
                        default:
                            b_2.n0(header, parcel);
                            break;
                    }
                }
                b_2.P(end, parcel);
                // The constructor runs again here, so the provider ID passes through zzac.zzb on
                // every rebuild.
                return new OAuthProviderCredential(providerId, idToken, accessToken, webSignInCredential, signInToken, rawNonce, tenantId);
            }

            // Five fields: four strings at numbers 1 to 4 and a boolean at 5, which stays false
            // when it is absent.
            case 2: {
                int end = b_2.u0(parcel);
                String first = null;
                String second = null;
                String third = null;
                String fourth = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            first = b_2.G(header, parcel);
                            break;
                        case 2:
                            second = b_2.G(header, parcel);
                            break;
                        case 3:
                            third = b_2.G(header, parcel);
                            break;
                        case 4:
                            fourth = b_2.G(header, parcel);
                            break;
                        case 5:
                            // Field 5 uses b_2.Z, the same call that every boolean field in this
                            // class is read with.
                            flag = b_2.Z(header, parcel);
                            break;
                        default:
                            b_2.n0(header, parcel);
                            break;
                    }
                }
                b_2.P(end, parcel);
                // Locals are passed in field-number order, so field 5 becomes the last constructor
                // argument.
                return new ExtendedCredential(first, second, third, fourth, flag);
            }

            // Only field 1 is kept, the provider UID that FacebookCredential writes; if the field
            // never appears, the constructor receives null.
            case 3: {
                int end = b_2.u0(parcel);
                String providerUid = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        b_2.n0(header, parcel);
                    } else {
                        providerUid = b_2.G(header, parcel);
                    }
                }
                b_2.P(end, parcel);
                return new FacebookCredential(providerUid);
            }

            // Types 4, 7, 8, 10, 11, 13 and 18 hand the Parcel to the target class's constructor,
            // which then owns the read layout.
            case 4:
                return new ParcelItem(parcel);

            case 5: {
                // Parcel.readList fills the list and uses the class loader of TimedItem to load
                // the element classes.
                ArrayList list = new ArrayList();
                parcel.readList(list, TimedItem.class.getClassLoader());
                return new ListItem(list);
            }

            case 6: {
                // Both longs are read before the int, and this read order must match the writer
                // even though the constructor takes the int first: longs 5 and 9 followed by int 2
                // build TimedItem(2, 5, 9).
                long firstValue = parcel.readLong();
                long secondValue = parcel.readLong();
                int intValue = parcel.readInt();
                return new TimedItem(intValue, firstValue, secondValue);
            }

            case 7:
                return new ParcelHolder(parcel);

            case 8:
                return new ParcelImpl(parcel);

            // Type 9 reads a name string and returns a matching Transport constant rather than a
            // new object.
            case 9: {
                String name = parcel.readString();
                try {
                    Transport[] transports = Transport.values();
                    int length = transports.length;
                    for (int i = 0; i < length; i++) {
                        Transport transport = transports[i];
                        if (name.equals(transport.a)) {
                            return transport;
                        }
                    }
                    // When no constant matches, the name "hybrid" still maps to Transport.HYBRID;
                    // any other name reaches the exception below.
                    if (name.equals("hybrid")) {
                        return Transport.HYBRID;
                    }
                    throw new TransportException(StringUtil.join("Transport ", name, " not supported"));
                } catch (TransportException e) {
                    // createFromParcel declares no checked exceptions, so the TransportException
                    // is rethrown wrapped in a RuntimeException; type 19 does the same with
                    // TypeException.
                    throw new RuntimeException(e);
                }
            }

            case 10:
                return new FirstToken(parcel);

            case 11:
                return new SecondToken(parcel);

            case 12:
                // ThirdToken is built without reading from the Parcel, so the read position does
                // not move for this type.
                return new ThirdToken();

            case 13:
                return new FourthToken(parcel);

            case 14:
                // Java evaluates arguments left to right, so the first long read becomes the first
                // constructor argument.
                return new LongPair(parcel.readLong(), parcel.readLong());

            // Six fields; the three ints and the long default to 0 and the two strings to null
            // when their field is absent.
            case 15: {
                int end = b_2.u0(parcel);
                int number = 0;
                long longValue = 0;
                String text = null;
                String extraText = null;
                int secondNumber = 0;
                int thirdNumber = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Fields 1, 4 and 5 are ints read through b_2.h0, and field 2 is the
                            // long read through b_2.j0.
                            number = b_2.h0(header, parcel);
                            break;
                        case 2:
                            longValue = b_2.j0(header, parcel);
                            break;
                        case 3:
                            text = b_2.G(header, parcel);
                            break;
                        case 4:
                            secondNumber = b_2.h0(header, parcel);
                            break;
                        case 5:
                            thirdNumber = b_2.h0(header, parcel);
                            break;
                        case 6:
                            extraText = b_2.G(header, parcel);
                            break;
                        default:
                            b_2.n0(header, parcel);
                            break;
                    }
                }
                b_2.P(end, parcel);
                return new NumberedEntry(number, longValue, text, secondNumber, thirdNumber, extraText);
            }

            case 16: {
                int end = b_2.u0(parcel);
                int number = 0;
                int secondNumber = 0;
                String text = null;
                Account account = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The if chain reaches field 4 by exclusion: numbers 1 to 3 are read directly,
                    // 4 becomes the Account, and anything else goes to b_2.n0.
                    char field = (char) header;
                    if (field == 1) {
                        number = b_2.h0(header, parcel);
                    } else if (field == 2) {
                        secondNumber = b_2.h0(header, parcel);
                    } else if (field == 3) {
                        text = b_2.G(header, parcel);
                    } else if (field != 4) {
                        b_2.n0(header, parcel);
                    } else {
                        // The Account is rebuilt through Android's Account.CREATOR.
                        account = (Account) b_2.F(parcel, header, Account.CREATOR);
                    }
                }
                b_2.P(end, parcel);
                return new AccountEntry(number, secondNumber, text, account);
            }

            // Field 2 is a list of NumberedEntry objects read with NumberedEntry.CREATOR; if the
            // field is absent, ItemList gets null, not an empty list.
            case 17: {
                int end = b_2.u0(parcel);
                int number = 0;
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        number = b_2.h0(header, parcel);
                    } else if (field != 2) {
                        b_2.n0(header, parcel);
                    } else {
                        entries = b_2.K(parcel, header, NumberedEntry.CREATOR);
                    }
                }
                b_2.P(end, parcel);
                return new ItemList(number, entries);
            }

            case 18:
                return new ParcelEntry(parcel);

            // The string goes to TypeParser.fromString and its result is returned as is; newArray
            // makes TypeParser arrays for this type.
            case 19: {
                String name = parcel.readString();
                try {
                    return TypeParser.fromString(name);
                } catch (TypeException e) {
                    throw new RuntimeException(e);
                }
            }

            // Types 20, 22 and 23 share one layout, a single boolean at field 1 that defaults to
            // false, and differ only in the record they build.
            case 20: {
                int end = b_2.u0(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        b_2.n0(header, parcel);
                    } else {
                        flag = b_2.Z(header, parcel);
                    }
                }
                b_2.P(end, parcel);
                return new RegionRecord(flag);
            }

            // One long at field 1, which is 0 when absent.
            case 21: {
                int end = b_2.u0(parcel);
                long value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        b_2.n0(header, parcel);
                    } else {
                        value = b_2.j0(header, parcel);
                    }
                }
                b_2.P(end, parcel);
                return new OptionRecord(value);
            }

            case 22: {
                int end = b_2.u0(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        b_2.n0(header, parcel);
                    } else {
                        flag = b_2.Z(header, parcel);
                    }
                }
                b_2.P(end, parcel);
                return new ConfigRecord(flag);
            }

            case 23: {
                int end = b_2.u0(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        b_2.n0(header, parcel);
                    } else {
                        flag = b_2.Z(header, parcel);
                    }
                }
                b_2.P(end, parcel);
                return new ServiceRecord(flag);
            }

            // One string at field 1, which is null when absent.
            case 24: {
                int end = b_2.u0(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        b_2.n0(header, parcel);
                    } else {
                        text = b_2.G(header, parcel);
                    }
                }
                b_2.P(end, parcel);
                return new ModeRecord(text);
            }

            // Field 1 holds a count followed by that many byte arrays, each read with
            // Parcel.createByteArray.
            case 25: {
                int end = b_2.u0(parcel);
                byte[][] arrays = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        b_2.n0(header, parcel);
                    } else {
                        // The field size and the position where the field starts let the code jump
                        // to the field's end afterwards, however many bytes the arrays consumed.
                        int size = b_2.m0(header, parcel);
                        int start = parcel.dataPosition();
                        if (size != 0) {
                            // The count read first sizes the outer array, so a count of 0 gives an
                            // empty array, unlike the null used when the field size is 0.
                            int count = parcel.readInt();
                            arrays = new byte[count][];
                            for (int i = 0; i < count; i++) {
                                arrays[i] = parcel.createByteArray();
                            }
                            // Setting the position to start plus size leaves the parcel just past
                            // this field; with start 100 and size 24, the next header is read at
                            // 124.
                            parcel.setDataPosition(start + size);
                        } else {
                            // An empty field stands for no arrays.
                            arrays = null;
                        }
                    }
                }
                b_2.P(end, parcel);
                // ExtraRecord receives null both when field 1 is absent and when it is present
                // with size 0.
                return new ExtraRecord(arrays);
            }

            // Field numbers run from 2 to 12; field 1 has no case and goes to b_2.n0 along with
            // any other unknown number.
            case 26: {
                int end = b_2.u0(parcel);
                StringTriple stringTriple = null;
                BinaryStringRecord binaryStringRecord = null;
                byte[] bytes = null;
                ArrayList identifiers = null;
                // The boxed types let an absent field 6 or 9 stay null rather than 0.
                Double doubleValue = null;
                ArrayList items = null;
                StringBooleanRecord stringBooleanRecord = null;
                Integer integer = null;
                StringPair stringPair = null;
                String text = null;
                TenFieldRecord tenFieldRecord = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringTriple = (StringTriple) b_2.F(parcel, header, StringTriple.CREATOR);
                            break;
                        case 3:
                            binaryStringRecord = (BinaryStringRecord) b_2.F(parcel, header, BinaryStringRecord.CREATOR);
                            break;
                        case 4:
                            bytes = b_2.B(header, parcel);
                            break;
                        case 5:
                            // Fields 5 and 7 are typed lists rebuilt with IdentifierRecord.CREATOR
                            // and ItemRecord.CREATOR, the same record types that the default
                            // branch and type 28 here construct.
                            identifiers = b_2.K(parcel, header, IdentifierRecord.CREATOR);
                            break;
                        case 6:
                            doubleValue = b_2.d0(header, parcel);
                            break;
                        case 7:
                            items = b_2.K(parcel, header, ItemRecord.CREATOR);
                            break;
                        case 8:
                            stringBooleanRecord = (StringBooleanRecord) b_2.F(parcel, header, StringBooleanRecord.CREATOR);
                            break;
                        case 9:
                            integer = b_2.i0(header, parcel);
                            break;
                        case 10:
                            stringPair = (StringPair) b_2.F(parcel, header, StringPair.CREATOR);
                            break;
                        case 11:
                            text = b_2.G(header, parcel);
                            break;
                        case 12:
                            tenFieldRecord = (TenFieldRecord) b_2.F(parcel, header, TenFieldRecord.CREATOR);
                            break;
                        default:
                            b_2.n0(header, parcel);
                            break;
                    }
                }
                b_2.P(end, parcel);
                // Constructor arguments follow field numbers 2 through 12 in order.
                return new LinkRecord(stringTriple, binaryStringRecord, bytes, identifiers, doubleValue, items, stringBooleanRecord, integer, stringPair, text, tenFieldRecord);
            }

            // Eight fields at numbers 1 to 8: three strings, a byte array and four nested records,
            // each nested record rebuilt through its own CREATOR.
            case 27: {
                int end = b_2.u0(parcel);
                String firstText = null;
                String secondText = null;
                byte[] bytes = null;
                ByteArrayStringArray byteArrayStringArray = null;
                FiveByteArrays fiveByteArrays = null;
                IntStringIntRecord intStringIntRecord = null;
                QuadRecord quadRecord = null;
                String lastText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstText = b_2.G(header, parcel);
                            break;
                        case 2:
                            secondText = b_2.G(header, parcel);
                            break;
                        case 3:
                            bytes = b_2.B(header, parcel);
                            break;
                        case 4:
                            byteArrayStringArray = (ByteArrayStringArray) b_2.F(parcel, header, ByteArrayStringArray.CREATOR);
                            break;
                        case 5:
                            fiveByteArrays = (FiveByteArrays) b_2.F(parcel, header, FiveByteArrays.CREATOR);
                            break;
                        case 6:
                            intStringIntRecord = (IntStringIntRecord) b_2.F(parcel, header, IntStringIntRecord.CREATOR);
                            break;
                        case 7:
                            quadRecord = (QuadRecord) b_2.F(parcel, header, QuadRecord.CREATOR);
                            break;
                        case 8:
                            lastText = b_2.G(header, parcel);
                            break;
                        default:
                            b_2.n0(header, parcel);
                            break;
                    }
                }
                b_2.P(end, parcel);
                // Field 8 maps to the last constructor argument, so the argument order equals
                // field order 1 to 8.
                return new ServiceDetails(firstText, secondText, bytes, byteArrayStringArray, fiveByteArrays, intStringIntRecord, quadRecord, lastText);
            }

            // Fields 2, 3 and 4 are read; the transport list at field 4 is the third constructor
            // argument, after the bytes from field 3.
            case 28: {
                int end = b_2.u0(parcel);
                String text = null;
                ArrayList transports = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        text = b_2.G(header, parcel);
                    } else if (field == 3) {
                        bytes = b_2.B(header, parcel);
                    } else if (field != 4) {
                        b_2.n0(header, parcel);
                    } else {
                        transports = b_2.K(parcel, header, Transport.CREATOR);
                    }
                }
                b_2.P(end, parcel);
                return new ItemRecord(text, bytes, transports);
            }

            // Reached for any type not listed above; it reads a string at field 2 and a boxed
            // Integer at field 3, both null when absent.
            default: {
                int end = b_2.u0(parcel);
                String text = null;
                Integer integer = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        text = b_2.G(header, parcel);
                    } else if (field != 3) {
                        b_2.n0(header, parcel);
                    } else {
                        integer = b_2.i0(header, parcel);
                    }
                }
                b_2.P(end, parcel);
                // IdentifierRecord is also the element type of field 5 in type 26, read there
                // through IdentifierRecord.CREATOR.
                return new IdentifierRecord(text, integer);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Each case mirrors the same case number in createFromParcel, so a case added to or
        // removed from one switch needs its partner in the other.
        switch (this.type) {
            case 0:
                return new EmptyRecord[size];

            case 1:
                return new OAuthProviderCredential[size];

            case 2:
                return new ExtendedCredential[size];

            case 3:
                return new FacebookCredential[size];

            case 4:
                return new ParcelItem[size];

            case 5:
                return new ListItem[size];

            case 6:
                return new TimedItem[size];

            case 7:
                return new ParcelHolder[size];

            case 8:
                return new ParcelImpl[size];

            case 9:
                // Type 9 gets an array of Transport, the class whose constants createFromParcel
                // returns for that type.
                return new Transport[size];

            case 10:
                return new FirstToken[size];

            case 11:
                return new SecondToken[size];

            case 12:
                return new ThirdToken[size];

            case 13:
                return new FourthToken[size];

            case 14:
                return new LongPair[size];

            case 15:
                return new NumberedEntry[size];

            case 16:
                return new AccountEntry[size];

            case 17:
                return new ItemList[size];

            case 18:
                return new ParcelEntry[size];

            case 19:
                return new TypeParser[size];

            case 20:
                return new RegionRecord[size];

            case 21:
                return new OptionRecord[size];

            case 22:
                return new ConfigRecord[size];

            case 23:
                return new ServiceRecord[size];

            case 24:
                return new ModeRecord[size];

            case 25:
                return new ExtraRecord[size];

            case 26:
                return new LinkRecord[size];

            case 27:
                return new ServiceDetails[size];

            case 28:
                return new ItemRecord[size];

            // The default matches createFromParcel's default, so an unknown type yields
            // IdentifierRecord arrays.
            default:
                return new IdentifierRecord[size];
        }
    }
}
